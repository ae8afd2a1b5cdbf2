// Stand-in for RichText RichText, written for this project.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public final class RichText {
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static void clear(Object tag) {
    }
}
