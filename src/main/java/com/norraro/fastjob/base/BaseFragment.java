/*
 * Common parent for fragments, with lazy loading: initData runs once, the first time the fragment
 * is both prepared (onActivityCreated has run) and visible to the user, and onInvisible is called
 * whenever it is hidden. The view comes from the subclass's binding, which onDestroyView releases
 * together with the EventBus registration made in onCreateView. Like BaseActivity, it acts as an
 * EasyHttp listener that toasts failures and keeps a counted loading dialog.
 */
package com.norraro.fastjob.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.event.AccountAppealEvent;
import com.norraro.fastjob.view.LoadingDiaLog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements OnHttpListener<Object> {
    private String TAG = this.getClass().getSimpleName();
    protected T binding;
    /**
     * Cleared after initData runs, so later visibility changes do not load again.
     */
    public boolean isFirst = true;
    protected boolean isVisible;
    protected Context mContext;
    /**
     * Set in onActivityCreated; until then lazyLoad returns without loading.
     */
    public boolean isPrepared;
    private LoadingDiaLog loadingDiaLog;
    private int mDialogTotal;

    protected abstract T onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup);

    private boolean isSystemClass(String className) {

        return className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.");

    }

    public T getBinding() {
        return binding;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected abstract void onInvisible();

    /**
     * Loads only when the fragment is both prepared and visible, and only the first time. Example:
     * a fragment made visible before onActivityCreated skips loading here, then loads on the
     * repeated call from onResume.
     */
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (isFirst) {
            initData();
            isFirst = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isPrepared = true;
        // Does not call lazyLoad itself; the first load comes from setUserVisibleHint or onResume.
        initPrepare();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The owning activity, later used as the loading dialog's context.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = onCreateViewBinding(inflater, container);

        // Registered per view and unregistered in onDestroyView. The empty onAccountAppealEvent
        // below gives EventBus the @Subscribe method it requires.
        if (haveAnnotation(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    protected abstract void initPrepare();

    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDiaLog != null && loadingDiaLog.isShowing()) {
            loadingDiaLog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (haveAnnotation(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dropped so the fragment does not hold destroyed views. getBinding returns null until the
        // next onCreateView.
        binding = null;


    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the current hint so lazyLoad checks again after preparation and a visible
        // fragment has isVisible set again.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    public void hintSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onStart(Call call) {
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    public boolean isShowDialog() {
        if (loadingDiaLog != null && loadingDiaLog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Counts the same way as BaseActivity.showDialog. It needs onCreate to have run so that
     * mContext is set.
     */
    public void showDialog() {
        if (loadingDiaLog == null) {
            loadingDiaLog = new LoadingDiaLog(mContext);
        }
        if (!loadingDiaLog.isShowing()) {
            loadingDiaLog.show();
        }
        mDialogTotal += 1;
    }

    /**
     * Dismisses only when the last counted request ends; the count never goes below zero.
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

    private boolean haveAnnotation(Object obj) {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountAppealEvent(AccountAppealEvent event) {
    }
}
