/*
 * Runs the login screen with two paths: a phone number plus SMS code sent to the server, and
 * one-tap login through the UMVerify SDK. The one-tap path starts from the permission request in
 * onCreate or from the one-tap button. initUm builds the helper, styles its auth page and asks for
 * a token; on success loginUm exchanges that token with the server for a phone number, then
 * loginIn performs the same server login as the SMS path. A Timer drives the resend countdown on
 * the code button, and onDestroy cancels it and releases the SDK listeners.
 */
package com.norraro.fastjob.login;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.App;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.LoginBean;
import com.norraro.fastjob.bean.LoginUmBean;
import com.norraro.fastjob.databinding.ActivityLoginBinding;
import com.norraro.fastjob.main.MainActivity;
import com.norraro.fastjob.manager.AppManager;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.request.LoginCodeRequestApi;
import com.norraro.fastjob.net.request.LoginRequestApi;
import com.norraro.fastjob.net.request.LoginUmRequestApi;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.utils.StringUtils;
import com.norraro.fastjob.view.SweetAlertDialog;
import com.norraro.fastjob.web.WebActivity;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录页：验证码登录与一键登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Set by initUm; configLoginTokenPort and release use it without a null check, so they must
     * run after initUm has assigned it.
     */
    private UMVerifyHelper mAuthHelper;
    /**
     * The same listener object is passed both to getInstance and to setAuthListener in initUm;
     * release detaches it by setting the auth listener to null.
     */
    private UMTokenResultListener mTokenResultListener;
    /**
     * One-tap token saved from a successful token result and read by loginUm when it builds the
     * server request.
     */
    private String token;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always falls outside the 2000 ms window.
     */
    private long mExitTime;
    /**
     * Seconds left on the code button; decremented on each tick and reset to 60 once it drops
     * below zero.
     */
    private int time = 60;
    /**
     * Shared by getCode and onDestroy; set to null when a countdown ends so the next getCode
     * builds a new Timer, because a cancelled Timer cannot schedule tasks again.
     */
    private Timer timer;
    /**
     * Most recent countdown task, kept so onDestroy can cancel it.
     */
    private TimerTask task;

    /**
     * Clears custom view and XML registrations on the helper before installing the click listener
     * and page style, so each call starts from none registered.
     */
    private void configLoginTokenPort() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // On click code 700001 the auth page is closed and the listeners are released; every other
        // code is ignored.
        mAuthHelper.setUIClickListener((code, context, jsonString) -> {
            switch (code) {
                case "700001":
                    mAuthHelper.quitLoginPage();
                    release();
                    break;
                default:
                    break;
            }
        });
        // Vertical offsets stack the page from top to bottom: logo at 40, number field at 140,
        // login button at 220 and account switch at 280, so moving one may mean moving the others
        // to avoid overlap. The privacy checkbox is shown and starts unchecked.
        UMAuthUIConfig config = new UMAuthUIConfig.Builder()
                .setNavColor(getColor(R.color.theme_color))
                .setNavTextColor(Color.parseColor("#ffffff"))
                //导航栏标题
                .setNavText("免密登录")
                .setNavTextSize(16)
                // 导航栏颜色
                .setNavColor(getColor(R.color.theme_color))
                // 返回按钮图标
                .setNavReturnImgPath("icon_black_close")
                .setNavReturnImgWidth(30)
                .setNavReturnImgHeight(30)

                .setWebNavReturnImgDrawable(getDrawable(R.drawable.icon_back))
                .setWebNavTextColor(Color.parseColor("#ffffff"))
                .setWebNavColor(getColor(R.color.theme_color))
                .setWebNavTextSize(16)
                //logo
                .setLogoImgPath("2131558400")
                .setLogoHeight(60)
                .setLogoWidth(60)
                .setLogoOffsetY(40)
                //掩码
                .setNumFieldOffsetY(140)
                //按钮
                .setLogBtnHeight(40)
                .setLogBtnOffsetY(220)
                //切换登录
                .setSwitchOffsetY(280)
                .setSwitchAccHidden(false)
                .setSwitchAccText("验证码登录")
                .setSwitchAccTextSize(13)
                .setSwitchAccTextColor(Color.parseColor("#999999"))

                //协议
                .setAppPrivacyColor(Color.GRAY, getColor(R.color.theme_color))
                .setSloganHidden(true)
                .setPrivacyState(false)
                // 隐私栏复选框是否隐藏
                .setCheckboxHidden(false)
                .setAppPrivacyOne("《用户协议》", Api.user_agreement)
                // 设置第二条应用协议的名称和url
                .setAppPrivacyTwo(".《隐私条款》", Api.private_agreement)
                //隐私条 设置运营商协议的开头符号
                .setVendorPrivacyPrefix("《")
                //隐私条 设置运营商协议的结尾符号
                .setVendorPrivacySuffix("》")

                //设置授权页面进入动画，传入进入和退出动画的资源文件
                .setAuthPageActIn("fade_entry", "fade_entry")
                //设置授权页面退出动画
                .setAuthPageActOut("fade_exit", "fade_exit")
                //设置dialog模式授权页面的高度、宽度和透明度
                .setDialogHeight(500)
                .setDialogWidth(300)
                .setDialogAlpha(0.9f)
                //设置授权页面的方向
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
                .create();
        // initUm calls this method before requesting a token, so the style is in place before the
        // page opens.
        mAuthHelper.setAuthUIConfig(config);
    }

    //发送验证码
    private void getCode(String phone) {
        // Reuses a running Timer; it is null on first use and after a finished countdown.
        if (timer == null) {
            timer = new Timer();
        }
        // TimerTask runs on the Timer's own thread, so the view update is posted to the main
        // thread with runOnUiThread.
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Decrements before showing, so starting from 60 the first tick, one
                            // second after scheduling, shows 59.
                            time--;
                            getBinding().tvGetcode.setText(time + "");
                            // Once time drops below zero the Timer is cancelled and dropped, the
                            // button gets its label back and is enabled, and time returns to 60
                            // for the next request.
                            if (time < 0) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                getBinding().tvGetcode.setText("获取验证码");
                                getBinding().tvGetcode.setEnabled(true);
                                time = 60;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        };
        // Disabled before the request is sent so a second tap cannot start another countdown while
        // this one runs.
        getBinding().tvGetcode.setEnabled(false);
        timer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
        //发送验证码
        EasyHttp.post(this)
                .api(new LoginCodeRequestApi().setPhone(phone))
                .request(new HttpCallback<HttpData>(this) {
                    // Setting time to 0 means the next tick brings it to -1, which ends the
                    // countdown early and enables the button again.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        time = 0;
                    }

                    @Override
                    public void onSucceed(HttpData data) {
                        ToastUtils.show("验证码已发送");
                    }
                });
    }

    //初始化一键登录
    private void initUm() {
        // The listener is stored in the field as it is registered, so setAuthListener below can
        // attach the same object again after an earlier release cleared it.
        mAuthHelper = UMVerifyHelper.getInstance(this, mTokenResultListener = new UMTokenResultListener() {
            @Override
            //获取授权失败
            public void onTokenFailed(String s) {
                try {
                    // Parse errors fall through to the catch below and are only printed.
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    //输出错误码和描述
                    Log.i("一键登录", "错误码：" + tokenRet.getCode() + "错误描述：" + tokenRet.getMsg());
                    // Codes not listed here are only logged.
                    switch (tokenRet.getCode()) {
                        case "700000":
                            // Code 700000 releases the listeners without closing the page.
                            release();
                            break;
                        //请求超时
                        case "600015":
                            ToastUtils.show("请求超时,建议切换到其他登录方式");
                            break;
                        case "600007":
                            ToastUtils.show("SIM卡无法检测");
                            break;
                        case "600008":
                        // Both codes share one dialog; its title is chosen by comparing the code
                        // to 600008.
                        case "600012": {
                            new SweetAlertDialog.Builder(LoginActivity.this)
                                    .setTitle("600008".equals(tokenRet.getCode()) ? "移动网络未开启" : "获取手机号失败")
                                    .setMessage("一键登录功能，请确保您的终端设备已经开启了4G网络（联通、移动支持3G网络，但可能会失败）。是否跳转至设置页面进行网络设置?")
                                    .setPositiveButton("去设置", (dialog, which) -> {
                                        dialog.dismiss();
                                        // Opens the system data-roaming settings screen through
                                        // its action string.
                                        startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                                    })
                                    .setNegativeButton("取消", (dialog, which) -> {
                                        ToastUtils.show("请用验证码登录");
                                        dialog.dismiss();
                                    })
                                    .show();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            //获取授权成功
            public void onTokenSuccess(String s) {
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Only code 600000 is handled; any other success code is ignored.
                    switch (tokenRet.getCode()) {
                        //获取Token成功
                        case "600000": {
                            // Stored in the field before loginUm is called, because loginUm reads
                            // it from there.
                            token = tokenRet.getToken();
                            loginUm();
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // SDK secret is read through App under the key UMENG_VERIFY and must be set before the
        // token request below.
        mAuthHelper.setAuthSDKInfo(App.getContext().getApplicationPlaceholders("UMENG_VERIFY"));
        configLoginTokenPort();
        mAuthHelper.setAuthListener(mTokenResultListener);
        // Requests a token with a 5000 ms timeout; the result arrives later in onTokenSuccess or
        // onTokenFailed.
        mAuthHelper.getLoginToken(this, 5000);
    }

    //登录
    private void loginIn(String phone, String code) {
        EasyHttp.post(this)
                .api(new LoginRequestApi().setPhone(phone).setCode(code))
                .request(new HttpCallback<HttpData<LoginBean>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        try {
                            // Closes the one-tap page in case this login came from loginUm; the
                            // empty catch absorbs any exception here, including when mAuthHelper
                            // was never set.
                            mAuthHelper.quitLoginPage();
                            release();
                        } catch (Exception e1) {

                        }
                    }

                    @Override
                    public void onSucceed(HttpData<LoginBean> data) {
                        try {
                            // A null access token is replaced with an empty string, both in
                            // storage and in the header below.
                            SPUtils.getInstance().putString(data.getData().getAccess_token() == null ? "" : data.getData().getAccess_token(), "login_token");//保存token
                            SPUtils.getInstance().putString(phone, "login_phone");
                            // Placing the token in EasyConfig's shared headers makes later
                            // EasyHttp requests send it as access-token.
                            EasyConfig.getInstance().getHeaders().put("access-token", data.getData().getAccess_token() == null ? "" : data.getData().getAccess_token());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // finish removes this screen so back from MainActivity does not return
                            // to login.
                            finish();
                        } catch (Exception e) {
                            // Any exception, such as a null data body, ends in this toast and the
                            // user stays on this screen.
                            ToastUtils.show("登录失败");
                        }

                    }
                });
    }

    //友盟登录
    private void loginUm() {
        // Sends the token from the field, so it only holds a value after onTokenSuccess has set
        // it.
        EasyHttp.post(this)
                .api(new LoginUmRequestApi().setYmtoken(token))
                .request(new HttpCallback<HttpData<LoginUmBean>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The empty catch absorbs any exception from closing the page or releasing
                        // the listeners.
                        try {
                            mAuthHelper.quitLoginPage();
                            release();
                        } catch (Exception e1) {

                        }
                    }

                    @Override
                    public void onSucceed(HttpData<LoginUmBean> data) {
                        try {
                            //关闭登录页
                            mAuthHelper.quitLoginPage();
                            // After the page is closed, the phone number from the server goes to
                            // loginIn with a fixed code string, so both login paths finish through
                            // the same request.
                            release();
                            //登录
                            loginIn(data.getData().getPhone(), "888888");
                        } catch (Exception e) {
                            ToastUtils.show("登录失败");
                        }
                    }
                });
    }

    //权限请求
    private void permissionsRequest() {
        // Grant and denial both lead to initUm, so one-tap login is attempted either way; denial
        // only adds a toast.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        initUm();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.show("权限获取失败，部分功能将受影响");
                        initUm();
                    }
                });
    }

    /*资源释放*/
    private void release() {
        // Detaches the listeners and custom config but keeps the helper, so a later initUm can
        // register them again.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();

    }


    @Override
    public ActivityLoginBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().killAll(LoginActivity.class);//关闭所有其他界面
        getBinding().tabLayout.toolbarImageLeft.setVisibility(View.GONE);
        getBinding().tabLayout.toolbarTitle.setText("登录");
        // Starts the permission request, which in turn opens the one-tap flow as soon as the
        // screen is created.
        permissionsRequest();

        //点击获取验证
        getBinding().tvGetcode.setOnClickListener(new View.OnClickListener() {
            // Checks run in order: agreement box, empty phone, phone format; only when all pass
            // does getCode start the countdown and send the request.
            @Override
            public void onClick(View view) {
                //隐私协议
                if (!getBinding().cbDeal.isChecked()) {
                    ToastUtils.show("请阅读并同意用户协议和隐私协议");
                    return;
                }
                //手机号
                String phone = getBinding().etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!StringUtils.isCellphone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                getCode(phone);
            }
        });
        //点击登录
        getBinding().btLogin.setOnClickListener(new View.OnClickListener() {
            // Same checks as the code button plus a non-empty code; a dialog is shown before
            // loginIn sends the request.
            @Override
            public void onClick(View view) {
                //隐私协议
                if (!getBinding().cbDeal.isChecked()) {
                    ToastUtils.show("请阅读并同意用户协议和隐私协议");
                    return;
                }
                //手机号
                String phone = getBinding().etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!StringUtils.isCellphone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                //验证码
                String code = getBinding().etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                showDialog();
                //登录
                loginIn(phone, getBinding().etCode.getText().toString().trim());
            }
        });

        //点击一键登录
        getBinding().ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the whole initUm again, fetching the helper and re-registering listeners
                // that an earlier release cleared.
                initUm();
            }
        });

        //跳转用户协议
        getBinding().tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same user agreement address that the one-tap page links to.
                WebActivity.start(LoginActivity.this, "用户协议", Api.user_agreement);
            }
        });

        //跳转隐私协议
        getBinding().tvYsxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same privacy agreement address that the one-tap page links to.
                WebActivity.start(LoginActivity.this, "隐私协议", Api.private_agreement);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both the task and the Timer so no tick posts text to a destroyed view.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // mAuthHelper is null if initUm never ran, so the SDK is only touched when it was created.
        if (mAuthHelper != null) {
            mAuthHelper.quitLoginPage();
            release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only show the
            // toast again and restart the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.show("再按一次退出应用！");
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().killAll();
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
