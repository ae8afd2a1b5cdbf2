package com.norraro.fastjob.job.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;

import java.util.List;

public class DetailHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailHeadAdapter() {
        super(R.layout.layout_item_detail_head);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {

        // Falls back to the default head image when the load fails.
        Glide.with(getContext()).load(url).error(R.drawable.ic_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_head));
    }

    /**
     * Replaces the data in place and notifies the adapter; the list must not be null, and an
     * empty one keeps the current empty view.
     */
    public void setList(List<String> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
        if (getData().size() > 0) {
            removeEmptyView();
        }
    }
}
