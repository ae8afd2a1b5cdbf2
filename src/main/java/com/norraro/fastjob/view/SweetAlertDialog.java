/*
 * Builds a white rounded alert dialog in code through a chained Builder: a bold centred title, an
 * HTML message in a scroll view, and a row of up to two buttons. show() assembles a fresh dialog
 * on each call, displays it and returns it. It cannot be cancelled by back or outside taps, and
 * the buttons do not dismiss it themselves, so the listeners must dismiss it.
 */
package com.norraro.fastjob.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norraro.fastjob.R;
import com.norraro.fastjob.utils.Utils;

/**
 * Alert dialog with a bold title, an HTML message and up to two buttons side by side.
 */
public class SweetAlertDialog extends Dialog {

    /**
     * which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, telling a shared listener which
     * button was tapped.
     */
    public interface OnDialogClickListener {
        void onClick(Dialog dialog, int which);
    }

    public SweetAlertDialog(Context context) {
        super(context);
    }

    /**
     * Collects settings; nothing is built until show(). Unset text fields stay null and unset
     * buttons are omitted.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * Message area height in pixels; zero or less means wrap its content.
         */
        private int viewHeight;
        private String positiveText;
        private String negativeText;
        private OnDialogClickListener positiveListener;
        private OnDialogClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setViewHeight(int viewHeight) {
            this.viewHeight = viewHeight;
            return this;
        }

        public Builder setPositiveButton(String text, OnDialogClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnDialogClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog and view tree, so one builder can show several dialogs.
         */
        public SweetAlertDialog show() {
            SweetAlertDialog dialog = new SweetAlertDialog(context);
            // Must precede setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and outside taps do nothing; only a listener can close it.
            dialog.setCancelable(false);
            int p = Utils.dp2px(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Bottom padding is a quarter of the rest because the buttons carry their own 12 dp
            // vertical padding.
            root.setPadding(p, p, p, p / 4);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(Utils.dp2px(10));
            root.setBackground(bg);

            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(17);
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);

            TextView tvMessage = new TextView(context);
            // A null message becomes empty text; legacy mode separates block elements with blank
            // lines.
            tvMessage.setText(Html.fromHtml(message == null ? "" : message, Html.FROM_HTML_MODE_LEGACY));
            // Makes links in the HTML message clickable.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage.setTextSize(14);
            tvMessage.setTextColor(0xFF666666);
            tvMessage.setLineSpacing(0, 1.2f);
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(tvMessage);
            // A fixed height lets a long message scroll instead of pushing the buttons off screen.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewHeight > 0 ? viewHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, p / 2, 0, p / 2);
            root.addView(scrollView, lp);

            // Added before its buttons; a row with no buttons stays empty.
            LinearLayout buttons = new LinearLayout(context);
            root.addView(buttons);
            // Negative is added first so it sits on the left and positive on the right.
            addButton(dialog, buttons, negativeText, 0xFF999999, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveText, ContextCompat.getColor(context, R.color.theme_color),
                    positiveListener, DialogInterface.BUTTON_POSITIVE);

            dialog.setContentView(root);
            // Transparent so the rounded corners of the panel show instead of the default window
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width: a 1080 px screen gives an 864 px dialog.
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }

        /**
         * Adds one equal-weight button to the row; a null text adds nothing, so one button spans
         * the row and two split it in half.
         */
        private void addButton(final Dialog dialog, LinearLayout buttons, String text, int color,
                               final OnDialogClickListener listener, final int which) {
            if (text == null) {
                return;
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(16);
            button.setTextColor(color);
            button.setGravity(Gravity.CENTER);
            int p = Utils.dp2px(12);
            button.setPadding(0, p, 0, p);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this dialog and the button's constant, so one listener can tell the
                    // buttons apart.
                    listener.onClick(dialog, which);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
