// Stand-in for BaseRecyclerViewAdapterHelper OnLoadMoreListener, written for this project.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
