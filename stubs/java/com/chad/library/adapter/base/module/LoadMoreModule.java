// Stand-in for BaseRecyclerViewAdapterHelper LoadMoreModule, written for this project.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
