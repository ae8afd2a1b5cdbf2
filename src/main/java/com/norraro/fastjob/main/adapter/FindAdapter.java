/*
 * Binds FindBean items to cards of varying height. convert loads the image with Glide into iv_bg,
 * fills the title and description, and picks a random card height. setList replaces the whole data
 * set and refreshes it. LoadMoreModule lets the host attach load-more paging to this adapter.
 */
package com.norraro.fastjob.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;
import com.norraro.fastjob.bean.FindBean;
import com.norraro.fastjob.utils.Utils;

import java.util.List;
import java.util.Random;

public class FindAdapter extends BaseQuickAdapter<FindBean , BaseViewHolder> implements LoadMoreModule {
    public FindAdapter() {
        super(R.layout.layout_job_find_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindBean findBean) {
        // nextInt(50) yields 0 to 49, so the card is 200 to 249 dp tall. The height is picked
        // again on every bind, so a rebound card can change height.
        holder.getView(R.id.ll_content).getLayoutParams().height = Utils.dp2px(200+new Random().nextInt(50));
        Glide.with(getContext()).load(findBean.getImg()).into((ImageView) holder.getView(R.id.iv_bg));
        holder.setText(R.id.tv_title,findBean.getTitle());
        holder.setText(R.id.tv_name,findBean.getDesc());
    }

    /**
     * Replaces the backing list rather than appending to it, and the list must be non-null for
     * addAll. The empty view is removed only when data arrived, so an empty list leaves it
     * showing.
     */
    public void setList(List<FindBean> finderList) {
        getData().clear();
        getData().addAll(finderList);
        notifyDataSetChanged();
        if(getData().size()>0){
            removeEmptyView();
        }
    }
}
