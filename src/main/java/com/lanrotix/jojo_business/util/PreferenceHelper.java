/*
 * Reads and writes single boolean flags in the default SharedPreferences of the application
 * instance, so callers need no Context of their own.
 */
package com.lanrotix.jojo_business.util;

import android.preference.PreferenceManager;

import com.lanrotix.jojo_business.App;

/**
 * Flags kept in the app's default SharedPreferences (e.g. "isLogin").
 */
public class PreferenceHelper {

    public static void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but a getBoolean made right after it already
        // sees the new value.
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getBoolean(key, defValue);
    }
}
