// Stand-in for Umeng UMConfigure, written for this project: no analytics are collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }
}
