/*
 * Builds a modal loading dialog entirely in code: a translucent rounded panel holding a spinner
 * and a label.
 */
package com.norraro.fastjob.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norraro.fastjob.utils.Utils;

/**
 * Loading dialog shown while requests run: a spinner above "加载中...".
 */
public class LoadingDiaLog extends Dialog {

    public LoadingDiaLog(Context context) {
        super(context);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps leave it open; back still cancels, since cancelable is untouched.
        setCanceledOnTouchOutside(false);
        // 20 dp as pixels, used for the panel padding and half of it above the label.
        int p = Utils.dp2px(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(Utils.dp2px(8));
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, p / 2, 0, 0);
        root.addView(textView);
        setContentView(root);
        // A transparent window background leaves only the rounded translucent panel visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
