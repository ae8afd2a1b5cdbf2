// Stand-in for Toaster ToastUtils, written for this project.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {
    private static Application application;
    private static IToastStyle style;
    private static Toast last;

    public static void init(Application app, IToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void showToast(Context context, CharSequence text) {
        show(text);
    }

    public static void show(CharSequence text) {
        if (last != null) last.cancel();
        TextView view = (TextView) style.createView(application);
        view.setText(text);
        // makeText keeps the text on the toast itself; the style's view is what shows.
        last = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        last.setView(view);
        last.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        last.show();
    }
}
