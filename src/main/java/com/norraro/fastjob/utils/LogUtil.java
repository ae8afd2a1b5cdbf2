/*
 * Logs debug and error messages under one tag, only in debug builds; in release builds both
 * methods do nothing.
 */
package com.norraro.fastjob.utils;

import android.util.Log;

import com.norraro.fastjob.BuildConfig;

public class LogUtil {
    private static final String TAG = "fastjob";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
