/*
 * Posts a notification with a random word when the broadcast arrives. It picks the table from the
 * saved language, writing it to DBManager's static fields before a DBManager is built and queried,
 * and those static values stay set afterwards. Tapping the notification opens MainActivity with
 * the word under the extra word_of_day.
 */
package com.pririlia;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * WordOfDay receiver
 */

public class WordOfDayNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPref sharedPref = new SharedPref(context);
        DBManager.SELECTED_LAMGUAGE = sharedPref.getCurrentLanguage();

        // Codes compare ignoring case: "RU" picks girl_names, "tj" picks boy_names, any other code
        // picks all_names.
        if (DBManager.SELECTED_LAMGUAGE.equalsIgnoreCase("ru")) {
            DBManager.TABLE_DICTONARY = "girl_names";
        } else if (DBManager.SELECTED_LAMGUAGE.equalsIgnoreCase("tj")) {
            DBManager.TABLE_DICTONARY = "boy_names";
        } else {
            DBManager.TABLE_DICTONARY = "all_names";
        }
        DBManager dbManager = new DBManager(context);

        Word word = dbManager.getRandomWord();
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("word_of_day", word);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "word_of_the_day")
                .setSmallIcon(R.drawable.ic_hostory)
                .setContentTitle("Word of the day")
                .setContentText(word.getWord())
                .setContentIntent(PendingIntent.getActivity(context, 10, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code and notification id are both 10, so a later word replaces the shown
        // notification, and FLAG_UPDATE_CURRENT puts the new word into the existing PendingIntent.
        manager.notify(10, builder.build());
    }
}
