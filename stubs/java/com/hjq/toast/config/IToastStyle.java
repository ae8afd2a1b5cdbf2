// Stand-in for Toaster IToastStyle, written for this project.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle {
    View createView(Context context);

    int getGravity();

    int getXOffset();

    int getYOffset();
}
