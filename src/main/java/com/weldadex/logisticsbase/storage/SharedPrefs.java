package com.weldadex.logisticsbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsavan.base.app.App;

/**
 * The app's settings kept between runs (login token, first run, last location ...), in one
 * preferences file.
 */
public class SharedPrefs {

    private static final String NAME = "shared_preference";

    private static SharedPreferences prefs() {
        return App.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putStringValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBooleanValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
