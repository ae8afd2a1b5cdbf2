/*
 * Builds the picture selector's style so its title bar and status bar use the app's theme colour.
 * A new style object is built on each call.
 */
package com.norraro.fastjob.utils;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.norraro.fastjob.App;
import com.norraro.fastjob.R;

public class ThemPictureSelectorStyle {
    public static PictureSelectorStyle getStyle() {
        // Resolved through the application context, so each call picks up the current resource
        // value.
        int color = ContextCompat.getColor(App.getContext(), R.color.theme_color);
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // Title bar and status bar both get the same colour so they read as one band.
        titleBarStyle.setTitleBackgroundColor(color);
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(color);
        PictureSelectorStyle style = new PictureSelectorStyle();
        style.setTitleBarStyle(titleBarStyle);
        style.setSelectMainStyle(selectMainStyle);
        return style;
    }
}
