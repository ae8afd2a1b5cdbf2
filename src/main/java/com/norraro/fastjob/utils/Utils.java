/*
 * Converts dp to pixels and reads the screen width in pixels.
 */
package com.norraro.fastjob.utils;

import android.content.Context;

import com.norraro.fastjob.App;

public class Utils {
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 1.75 is 17.5, plus 0.5
        // gives 18 px.
        return (int) (dp * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
