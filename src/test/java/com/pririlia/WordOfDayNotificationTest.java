/*
 * Checks the daily alarm that MainActivity sets. Firing it must post a word-of-day notification,
 * and that notification's content intent must reopen MainActivity with the word's sheet. Each
 * firing sends the alarm's broadcast and idles the looper, so the receiver finishes before the
 * posted notification is read.
 */
package com.pririlia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.DatabaseUtils;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class WordOfDayNotificationTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void resetTable() {
        // TABLE_DICTONARY is static, so a value left by one test would carry into the next; this
        // puts every query back on all_names.
        DBManager.TABLE_DICTONARY = "all_names";
    }

    /**
     * Fires the daily alarm and returns the word of the notification it posts.
     */
    private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        // Reads the notification posted with id 10; posting again under the same id replaces it.
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(10);
    }

    @Test
    public void dailyAlarmPostsAWordThatOpensItsSheet() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm is the one scheduleWordOfDay set, and it must repeat once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // commit writes synchronously, so the language is ru before the alarm fires.
        context.getSharedPreferences("settings", 0).edit().putString("language", "ru").commit();

        // Two words in a row: the tap on the second notification must open the second word.
        String first = fire(alarm).extras.getString(Notification.EXTRA_TEXT);
        Notification notification;
        // Words are random, so the alarm fires again until the text differs from the first.
        do notification = fire(alarm);
        while (first.equals(notification.extras.getString(Notification.EXTRA_TEXT)));
        String word = notification.extras.getString(Notification.EXTRA_TEXT);
        // Both posts share one id, so only one notification is left.
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).size());
        // With the language set to ru, the word is expected to come from girl_names.
        assertEquals(1, DatabaseUtils.longForQuery(new DBManager(context).getReadableDatabase(),
                "SELECT COUNT(*) FROM girl_names WHERE word = ?", new String[]{word}));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        DetailFragment sheet = (DetailFragment) main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        assertEquals(word, ((TextView) sheet.getView().findViewById(R.id.word)).getText().toString());
    }
}
