// Stand-in for Umeng UMAuthUIControlClickListener, written for this project.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
