/*
 * Reads and writes strings and booleans in one private SharedPreferences file through a shared
 * instance. Writes are queued with apply, so they return before reaching disk.
 */
package com.norraro.fastjob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norraro.fastjob.App;

public class SPUtils {
    private static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    /**
     * Looked up on each call from the application context; the platform caches the instance per
     * file name.
     */
    private SharedPreferences sp() {
        return App.getContext().getSharedPreferences("fastjob", Context.MODE_PRIVATE);
    }

    /**
     * Argument order is default first, then key, the reverse of SharedPreferences itself.
     */
    public String getString(String def, String key) {
        return sp().getString(key, def);
    }

    public void putString(String value, String key) {
        // apply commits in memory at once and writes to disk in the background, with no result.
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(boolean def, String key) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(boolean value, String key) {
        sp().edit().putBoolean(key, value).apply();
    }
}
