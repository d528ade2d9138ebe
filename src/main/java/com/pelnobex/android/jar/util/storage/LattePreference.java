package com.pelnobex.android.jar.util.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelnobex.android.jar.app.Latte;

/**
 * Profile values and flags kept in the app's default SharedPreferences.
 */
public final class LattePreference {

    private static SharedPreferences getAppPreference() {
        return PreferenceManager.getDefaultSharedPreferences(Latte.getApplicationContext());
    }

    /**
     * Stores val under key; a null val removes the key.
     */
    public static void addCustomAppProfile(String key, String val) {
        getAppPreference().edit().putString(key, val).apply();
    }

    /**
     * @return the value stored under key, or "" when it was never set
     */
    public static String getCustomAppProfile(String key) {
        return getAppPreference().getString(key, "");
    }

    public static void setAppFlag(String key, boolean flag) {
        getAppPreference().edit().putBoolean(key, flag).apply();
    }

    /**
     * @return the flag stored under key, or false when it was never set
     */
    public static boolean getAppFlag(String key) {
        return getAppPreference().getBoolean(key, false);
    }
}
