// Stand-in for Umeng UMVerifyHelper, written for this project: one-click sign-in is never available.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    /** What a device without a usable mobile network gets. */
    private static final String NO_NETWORK = "{\"code\":\"600008\",\"msg\":\"移动网络未开启，无法使用一键登录\"}";
    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * These setters keep and apply nothing here, while the Umeng SDK stores the SDK key and the
     * page settings passed to them and uses them for its sign-in flow.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void quitLoginPage() {
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    private void fail() {
        UMTokenResultListener target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(NO_NETWORK));
    }
}
