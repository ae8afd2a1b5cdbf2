/*
 * Supplies the toast library with a centred, white-on-dark, rounded text bubble built in code,
 * with no offset from the centre.
 */
package com.norraro.fastjob.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

public class ToastStyle implements IToastStyle {
    @Override
    public View createView(Context context) {
        // Sizes below are in dp, multiplied by density to get pixels.
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        // At density 2.0 this gives 32 px horizontal and 20 px vertical padding.
        textView.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        // ARGB: alpha 0xCC is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        // Centre gravity with zero offsets puts the toast at the middle of the screen.
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
