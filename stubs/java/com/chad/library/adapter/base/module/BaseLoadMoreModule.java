// Stand-in for BaseRecyclerViewAdapterHelper BaseLoadMoreModule, written for this project.
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    private OnLoadMoreListener listener;
    private boolean enabled = true, loading, ended;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        enabled = enable;
    }

    public void loadMoreComplete() {
        loading = false;
        ended = false;
    }

    public void loadMoreEnd(boolean gone) {
        loading = false;
        ended = true;
    }

    /** Called by the adapter when the last data row is bound: asks for the next page once. */
    public void lastRowShown() {
        if (!enabled || listener == null || loading || ended) return;
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadMore());
    }
}
