/*
 * Splash screen that requires agreement to the user and privacy terms, then after a fixed delay
 * sends a start-info request and opens either the login or the main screen. onCreate shows the
 * agreement dialog when consent is missing; agreeing records consent, initializes OAID and Umeng
 * and calls getData, while declining exits through AppManager. getData's callback stores the
 * returned token and calls toMain, which picks the next activity from a stored value and finishes
 * the splash. The back key needs two presses within two seconds to exit.
 */
package com.norraro.fastjob.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.App;
import com.norraro.fastjob.Constants;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.GetTokenBean;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.databinding.ActivitySplashBinding;
import com.norraro.fastjob.login.LoginActivity;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.manager.AppManager;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.request.StartInfoRequestApi;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.view.SweetAlertDialog;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;


    @Override
    public ActivitySplashBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySplashBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        // The SDK setup in the positive button runs only after the user agrees here; when consent
        // is already recorded, getData runs at once.
        if (!Constants.isAgreementState()) {
            new SweetAlertDialog.Builder(this)
                    .setTitle("用户协议与隐私协议")
                    .setMessage(getMsg())
                    .setPositiveButton("同意并继续", new SweetAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            // Consent is recorded before the SDKs are initialized and before data
                            // is requested.
                            Constants.dealAgreement(true);
                            App.getContext().initOaid();
                            App.getContext().initUmeng();
                            getData();
                        }
                    }).setNegativeButton("不同意", new SweetAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            AppManager.getAppManager().appExit();

                        }
                    }).show();
        } else {
            getData();
        }
    }

    /**
     * Builds the dialog body as HTML-style markup, with <br> line breaks and anchors pointing at
     * Api.user_agreement and Api.private_agreement, and the app name read from resources.
     */
    private String getMsg() {
        return "感谢您选择"+ getResources().getString(R.string.app_name)+"!<br>"+
                "我们非常重视您的个人信息和隐私保护。<br>"+
                "为了更好地保障您的个人权益,在您使用我们的产品前,请务必审慎阅读<a href=\""+ Api.user_agreement +"\">《用户协议》</a>与<a href=\""+ Api.private_agreement +"\">《隐私协议》</a>内的所有条款您点击同意并继续的行为即表示您已阅读完毕并同意以上协议的全部内容。<br>"+
                "如您同意以上协议内容,请点击同意并继续,开始我们的产品和服务!";
    }

    /**
     * Waits 3000 ms on a Handler bound to the calling thread's looper, then posts
     * StartInfoRequestApi, so the splash stays up for at least three seconds plus the request
     * time.
     */
    private void getData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EasyHttp.post(SplashActivity.this)
                        .api(new StartInfoRequestApi())
                        .request(new HttpCallback<HttpData<GetTokenBean>>(SplashActivity.this) {
                            @Override
                            public void onSucceed(HttpData<GetTokenBean> data) {
                                try {
                                    // toMain runs only if this token write completes; any
                                    // exception in this block is caught and swallowed, and then no
                                    // navigation happens.
                                    SPUtils.getInstance().putString(data.getData().getToken(), "token");
                                    toMain();

                                }catch (Exception ex){

                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Navigation happens before the failure is logged and handed to
                                // the base callback, so a failed request still leaves the splash.
                                toMain();
                                e.printStackTrace();
                                super.onFail(e);
                            }
                        });
            }
        }, 3000);
    }
    /**
     * Opens LoginActivity when SPUtils.getString with these arguments returns null or an empty
     * string, and MainActivity otherwise; finish removes the splash so back does not return to it.
     */
    private void toMain(){
        if(TextUtils.isEmpty(SPUtils.getInstance().getString("","login_token"))){
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }else{
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at t=10000 shows the toast and stores 10000; a press at 11500
            // is 1500 ms later, so AppManager.killAll runs, while a press at 12500 shows the toast
            // again and restarts the window.
            if(System.currentTimeMillis() - mExitTime>2000){
                ToastUtils.show("再按一次退出应用！");
                mExitTime = System.currentTimeMillis();
            }else {
                AppManager.getAppManager().killAll();
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
