/*
 * Binds each company entry to a card showing its image, name and open-position count for the job
 * group screen's horizontal strip, which loads all entries at once through setList.
 */
package com.norraro.fastjob.job.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;
import com.norraro.fastjob.bean.UserConfigBean;

import java.util.Collection;

public class JobImageTitleAdapter extends BaseQuickAdapter<UserConfigBean.UserInfosDTO, BaseViewHolder> implements LoadMoreModule {
    public JobImageTitleAdapter() {
        super(R.layout.layout_job_image_title_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserConfigBean.UserInfosDTO dto) {
        Glide.with(getContext()).load(dto.getImg()).into((ImageView) baseViewHolder.getView(R.id.iv_head));
        baseViewHolder.setText(R.id.tv_name,dto.getName());
        // The count sits between a fixed prefix and suffix; for example, num 5 renders the prefix,
        // then "5", then " 个".
        baseViewHolder.setText(R.id.tv_num,"在招职位："+dto.getNum()+" 个");
    }

    /**
     * Takes a raw collection, so any element type compiles; items must be UserInfosDTO for convert
     * to bind them.
     */
    public void setList(Collection list) {
        // Data is replaced with a change notification; an empty list leaves the empty view as it
        // was.
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
        if (getData().size() > 0) {
            removeEmptyView();
        }
    }
}
