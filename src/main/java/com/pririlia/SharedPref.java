/*
 * Reads the language from the private settings preferences file; WordOfDayNotificationTest writes
 * the same file and key to switch it.
 */
package com.pririlia;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings.
 */
public class SharedPref {
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The saved language, or "en" when none is saved.
     */
    public String getCurrentLanguage() {
        return preferences.getString("language", "en");
    }
}
