/*
 * Sets up process-wide services when the application starts: it keeps a static handle to itself,
 * configures the shared HTTP client with a retry count and an interceptor that signs requests to
 * the API host, and starts Umeng analytics and phone-number verification. Manifest meta-data
 * readers supply the Umeng keys and the channel. The oaid lookup and full Umeng startup wait until
 * the stored agreement flag is true; before that only Umeng pre-initialisation runs. Activity
 * lifecycle callbacks feed AppManager so it holds each activity from creation until destruction.
 */
package com.norraro.fastjob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.hjq.toast.ToastUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.norraro.fastjob.manager.AppManager;
import com.norraro.fastjob.net.RequestHandler;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.AppUtils;
import com.norraro.fastjob.utils.LogUtil;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.utils.ToastStyle;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Assigned in attachBaseContext, so it is null until the framework attaches the context and
     * set before onCreate or any static caller such as Constants runs.
     */
    private static App mContext = null;
    /**
     * Stays empty until the asynchronous oaid callback from initOaid fires, which can only happen
     * after agreement.
     */
    private static String umoaid = "";
    /**
     * Null means the channel is not yet resolved; getChannelName fills it lazily.
     */
    private static String channelName = null;
    protected final String TAG = getClass().getSimpleName();

    public static App getContext() {
        return mContext;
    }

    public static String getOaid() {
        return umoaid;
    }

    private void initNet() {
        EasyConfig.with(new OkHttpClient.Builder().build()).setLogEnabled(false).setServer(new RequestServer()).setHandler(new RequestHandler(this)).setRetryCount(3).setInterceptor(new IRequestInterceptor() {
            @Override
            public void interceptArguments(HttpRequest<?> httpRequest, HttpParams httpParams, HttpHeaders httpHeaders) {
                // Only requests to our own API host get signed headers
                if (!Constants.getDomain().equals(httpRequest.getRequestHost().getHost())) {
                    return;
                }
                // Any exception stops the remaining header writes and is swallowed here, so the
                // request keeps whatever headers were already put.
                try {
                    String random = AppUtils.getRandom(6);
                    String systemTime = AppUtils.getSystemTime();
                    // The signature input is the request params plus the same nonce and timestamp
                    // sent as headers, so both must use identical values; a param already named
                    // nonce or timestamp is overwritten before signing.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.putAll(httpParams.getParams());
                    hashMap.put("nonce", random);
                    hashMap.put("timestamp", systemTime);
                    httpHeaders.put("nonce", random);
                    httpHeaders.put("timestamp", systemTime);
                    httpHeaders.put("signature", AppUtils.getSign(hashMap));
                    httpHeaders.put("access-token", SPUtils.getInstance().getString("", "login_token"));
                } catch (Exception e) {
                }
            }
        }).into();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        mContext = this;
    }

    /**
     * Reads a string from the application's manifest meta-data; a missing package entry or
     * meta-data bundle gives "", while a missing key gives the null that Bundle.getString returns.
     * Every result is logged at error level.
     */
    public String getApplicationPlaceholders(String key) {
        String value;
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return "";
            }
            Bundle bundle = applicationInfo.metaData;
            if (bundle == null) {
                return "";
            }
            value = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            value = "";
        }
        Log.e("key=", key + "       value=" + value);
        return value;
    }

    /**
     * Same lookup but reads an int and returns it as text, e.g. meta-data 12 becomes "12"; a
     * missing or non-int key yields Bundle's default 0, so the result is "0", not "".
     */
    public String getApplicationPlaceholdersInt(String key) {
        String value;
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return "";
            }
            Bundle bundle = applicationInfo.metaData;
            if (bundle == null) {
                return "";
            }
            value = String.valueOf(bundle.getInt(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            value = "";
        }
        Log.e("key=", key + "       value=" + value);
        return value;
    }

    /**
     * Resolved once per process and cached in the static field: the Walle channel written into the
     * APK wins, with the APP_CHANNEL meta-data integer as text as the fallback; a null result
     * leaves the cache empty, so the next call tries again.
     */
    public String getChannelName() {
        if (channelName == null) {
            channelName = WalleChannelReader.getChannel(getContext(), getApplicationPlaceholdersInt("APP_CHANNEL"));
        }
        return channelName;
    }

    /**
     * The oaid arrives asynchronously, so getOaid can still return "" for some time after this
     * call.
     */
    public void initOaid() {
        if (!Constants.isAgreementState()) {
            return;
        }
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LogUtil.e("=================oaid:" + oaid);
                App.umoaid = oaid;
            }
        });
    }

    /**
     * Before agreement only preInit runs with the key and channel; after it, full init plus the
     * verification helper. onCreate calls this once, so agreeing later needs another call to
     * finish initialisation.
     */
    public void initUmeng() {
        if (!Constants.isAgreementState()) {
            UMConfigure.preInit(this, getApplicationPlaceholders("UMENG_KEY"), getChannelName());
            return;
        }
        UMConfigure.init(this, getApplicationPlaceholders("UMENG_KEY"), getChannelName(), 1, "");
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Both token callbacks are empty, so verification results are ignored here.
        UMVerifyHelper instance = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenFailed(String str) {
            }

            @Override
            public void onTokenSuccess(String str) {
            }
        });
        instance.setAuthSDKInfo(getApplicationPlaceholders("UMENG_VERIFY"));
        instance.checkEnvAvailable(2);
    }

    @Override
    public void onCreate() {
        // Networking is configured before any request can be made, since activities are only
        // created after Application.onCreate returns; the oaid and Umeng steps both depend on the
        // agreement flag read at this moment.
        super.onCreate();
        AppManager.getAppManager().init(this);
        ToastUtils.init(this, new ToastStyle());
        initOaid();
        initNet();
        initUmeng();
        // Created adds and destroyed removes, so AppManager's list matches the live activities;
        // the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }
}
