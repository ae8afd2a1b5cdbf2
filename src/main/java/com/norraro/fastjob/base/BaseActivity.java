/*
 * Common parent for the app's activities. onCreate applies the status and navigation bar colours,
 * locks portrait, inflates the subclass's view binding, sets it as content, wires the toolbar and
 * its back button, and registers with EventBus; onDestroy closes open dialogs and unregisters. As
 * an EasyHttp listener it toasts failure messages and hides the loading dialog when a request
 * ends, and showDialog and hideDialog share a counter so one dialog covers overlapping requests.
 * Its EventBus handlers let any screen raise the frozen-account prompt that leads to
 * AccountAppealActivity, or jump to InfoActivity.
 */
package com.norraro.fastjob.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.R;
import com.norraro.fastjob.appeal.AccountAppealActivity;
import com.norraro.fastjob.event.AccountAppealEvent;
import com.norraro.fastjob.event.ChangeInfoEvent;
import com.norraro.fastjob.info.InfoActivity;
import com.norraro.fastjob.view.LoadingDiaLog;
import com.norraro.fastjob.view.SweetAlertDialog;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements OnHttpListener<Object> {
    public Context mContext;
    private T binding;
    private SweetAlertDialog sweetAlertDialog;
    private boolean isShowToolbar = true;
    private LoadingDiaLog loadingDiaLog;
    /**
     * Number of showDialog calls not yet matched by hideDialog. It never drops below zero.
     */
    private int mDialogTotal;
    /**
     * Subclasses return their inflated binding here. It is called once in onCreate, so getBinding
     * returns null before that.
     */
    public abstract T onCreateViewBinding(@NonNull LayoutInflater layoutInflater);

    private static final int MIN_CLICK_TIME = 1000;// 最小点击间隔1秒

    /**
     * Static, so the time of the last check is shared by all activities rather than kept per
     * screen.
     */
    private static long lastTime;

    public T getBinding() {
        return binding;
    }

    /**
     * Returns true only when at least MIN_CLICK_TIME ms have passed since the previous call, and
     * records the current time on every call, even a rejected one. Example: calls 500 ms apart and
     * then 1100 ms apart give false and then true.
     */
    public boolean fastClick() {
        boolean result = false;
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastTime) >= MIN_CLICK_TIME) {
            result = true;
        }
        lastTime = nowTime;
        return result;
    }

    /**
     * Must run after setContentView because it looks up the toolbar views in the inflated layout.
     * Layouts without those views are skipped without error.
     */
    private void initToolbar() {
        //标题栏操作
        if (isShowToolbar()) {
            //是否展示标题
            if (findViewById(R.id.toolbar) != null) {
                if (this instanceof AppCompatActivity) {
                    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setActionBar((android.widget.Toolbar) findViewById(R.id.toolbar));
                        getActionBar().setDisplayShowTitleEnabled(false);
                    }
                }
            }

            // The left toolbar image acts as a back button that finishes this activity.
            if (findViewById(R.id.toolbar_image_left) != null) {
                findViewById(R.id.toolbar_image_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }

    }

    private boolean isSystemClass(String className) {

        return className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.");

    }

    /**
     * Shows the frozen-account prompt at most once at a time: an event that arrives while it is
     * open is ignored. Both buttons dismiss the prompt and clear the field so the next event can
     * show it again. The positive button first opens AccountAppealActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountAppealEvent(AccountAppealEvent event) {
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetAlertDialog.Builder(this)
                    .setTitle("安全提示")
                    .setMessage("该账户涉嫌违规操作被暂时冻结，请点击下方按钮了解详情及处理。")
                    .setNegativeButton("取消", new SweetAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int position) {
                            dialog.dismiss();
                            sweetAlertDialog = null;
                        }
                    })
                    .setPositiveButton("去处理", new SweetAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int position) {
                            startActivity(new Intent(BaseActivity.this, AccountAppealActivity.class));
                            dialog.dismiss();
                            sweetAlertDialog = null;
                        }
                    })
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeInfoEvent(ChangeInfoEvent event) {
        // Skipped when already on InfoActivity. Otherwise CLEAR_TOP with SINGLE_TOP brings an
        // existing InfoActivity in the task to the front and closes the activities above it,
        // instead of stacking a new copy.
        if (!(this instanceof InfoActivity)) {
            Intent intent = new Intent(this, InfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * The success toast shows even when the clipboard service is null; only an exception skips it.
     */
    public void copyData2Clipboard(String data) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, data));
            }
            ToastUtils.show("复制成功");
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_color) // 状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white) // 导航栏颜色
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏

        RichText.initCacheDir(this);
        // The binding must exist before setContentView and initToolbar, because both use its root
        // view.
        binding = onCreateViewBinding(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        initToolbar();

        // haveAnnotation returns true for every object, so each activity registers. The @Subscribe
        // methods declared here give EventBus a subscriber method even when a subclass declares
        // none.
        if (haveAnnotation(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        // Dialogs that are still showing are dismissed so they do not outlive the activity's
        // window.
        if (loadingDiaLog != null && loadingDiaLog.isShowing()) {
            loadingDiaLog.dismiss();
        }
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }

        // Mirrors the registration in onCreate.
        if (haveAnnotation(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // Failures of requests that use this activity as their listener are shown as a toast of
        // the exception message.
        ToastUtils.show(e.getMessage());
    }

    public void hintSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void setShowToolbar(boolean showToolbar) {
        isShowToolbar = showToolbar;
    }

    @Override
    public void onStart(Call call) {
    }

    @Override
    public void onEnd(Call call) {
        // Pairs with the showDialog call a subclass makes in onStart; hideDialog keeps the count.
        hideDialog();
    }

    public boolean isShowDialog() {
        if (loadingDiaLog != null && loadingDiaLog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Shows the shared dialog if it is hidden and counts one more pending request. The dialog is
     * created on first use and reused after that.
     */
    public void showDialog() {
        if (loadingDiaLog == null) {
            loadingDiaLog = new LoadingDiaLog(this);
        }
        if (!loadingDiaLog.isShowing()) {
            loadingDiaLog.show();
        }
        mDialogTotal += 1;
    }

    /**
     * Dismisses only when this call ends the last pending request. Example: two overlapping
     * requests give a count of 2; the first hideDialog sees 2, leaves the dialog up and drops the
     * count to 1; the second sees 1, dismisses and drops it to 0. Extra calls at 0 change nothing.
     */
    public void hideDialog() {
        if (mDialogTotal == 1) {
            if (loadingDiaLog != null && loadingDiaLog.isShowing()) {
                loadingDiaLog.dismiss();
            }
        }

        if (mDialogTotal > 0) {
            mDialogTotal -= 1;
        }
    }

    public boolean isShowToolbar() {
        return isShowToolbar;
    }

    private boolean haveAnnotation(Object obj) {
        return true;
    }
}
