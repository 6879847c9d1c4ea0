/*
 * Builds the DBManager that the sheet and the add screen reach through MainActivity.dbManager. It
 * puts a WordListFragment for the chosen button in the container and opens a sheet for a word
 * passed in as the word_of_day extra. On every create it also makes sure the notification channel
 * and the repeating alarm exist.
 */
package com.pririlia;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: the word list chosen by the All words, History and Favourites buttons, the sheet of
 * a tapped word of the day, and the daily alarm that posts that word.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced on every onCreate; other screens read it, so they work only after a MainActivity
     * has been created.
     */
    static DBManager dbManager;
    /**
     * Set by the search box when the query is not Latin: the search then matches meanings.
     */
    static boolean isSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbManager = new DBManager(this);
        findViewById(R.id.btnAllWords).setOnClickListener(this);
        findViewById(R.id.btnHistory).setOnClickListener(this);
        findViewById(R.id.btnFavourites).setOnClickListener(this);
        // On recreation the fragment manager restores the list and any open sheet, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            showList(WordListFragment.TYPE_NONE);
            Word word = (Word) getIntent().getSerializableExtra("word_of_day");
            if (word != null)
                DetailFragment.newInstance(word).show(getSupportFragmentManager(), "ModalBottomSheet");
        }
        scheduleWordOfDay();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any view other than History and Favourites falls back to the full list.
        showList(id == R.id.btnHistory ? WordListFragment.TYPE_HISTORY
                : id == R.id.btnFavourites ? WordListFragment.TYPE_FAV : WordListFragment.TYPE_NONE);
    }

    private void showList(int type) {
        WordListFragment fragment = new WordListFragment();
        fragment.type = type;
        // replace drops the previous list and nothing goes on the back stack; commit runs later on
        // the main thread, which is why the tests idle the looper.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Creates the word of the day channel and, unless it is already set, the daily alarm that
     * broadcasts to WordOfDayNotification.
     */
    private void scheduleWordOfDay() {
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                "word_of_the_day", getString(R.string.word_of_the_day), NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(this, WordOfDayNotification.class);
        // With FLAG_NO_CREATE the call returns null only when no broadcast with request code 0 and
        // an equal intent exists yet, so the alarm is set once instead of being reset on every
        // start.
        if (PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null) {
            // RTC does not wake the device; the first broadcast comes one day after scheduling and
            // then repeats about daily, inexact so the system can batch it.
            getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
                    PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
    }
}
