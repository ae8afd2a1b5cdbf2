// Stand-in for BaseRecyclerViewAdapterHelper MultiItemEntity, written for this project.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
