/*
 * Binds JobModuleBean.DataBean entries to square icon cells. Glide loads the image with a loading
 * placeholder, the title fills item_name, and the image is sized from the screen width. setList
 * replaces the data set.
 */
package com.norraro.fastjob.main.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;
import com.norraro.fastjob.bean.JobModuleBean;
import com.norraro.fastjob.utils.Utils;
import com.norraro.fastjob.view.ImageViewPlus;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<JobModuleBean.DataBean, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.recommend_item_layout);

    }

    @Override
    protected void convert(BaseViewHolder holder, JobModuleBean.DataBean bean) {
        // The item_image view in the layout must be an ImageViewPlus, or this assignment throws.
        ImageViewPlus imageView = holder.getView(R.id.item_image);

        // The placeholder drawable shows while the image is loading.
        Glide.with(getContext())
                .load(bean.getImg())
                .placeholder(R.drawable.image_placeholder_loading)
                .into(imageView);
        holder.setText(R.id.item_name, bean.getTitle());
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Five cells fit across after 90 dp of margins. On a 1080 px screen where 90 dp is 270 px,
        // each cell is (1080 - 270) / 5 = 162 px.
        layoutParams.height = (Utils.getScreenWidth(getContext())  - Utils.dp2px(90)) / 5;
        // Width copies height, which keeps the cell square; setLayoutParams then requests a
        // relayout at the new size.
        layoutParams.width = layoutParams.height;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the data; empty input leaves the empty view in place.
     */
    public void setList(List<JobModuleBean.DataBean> myList) {
        getData().clear();
        getData().addAll(myList);
        notifyDataSetChanged();
        if (getData().size() > 0) {
            removeEmptyView();
        }
    }
}
