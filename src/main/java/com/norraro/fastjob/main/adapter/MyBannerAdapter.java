/*
 * Adapts a list of BannerBean to the youth banner. onCreateHolder builds a plain ImageView in code
 * rather than inflating a layout, and onBindView loads each bean's image into it with Glide. The
 * holder keeps a direct reference to that ImageView.
 */
package com.norraro.fastjob.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norraro.fastjob.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class MyBannerAdapter extends BannerAdapter<BannerBean, MyBannerAdapter.BannerViewHolder> {

    public MyBannerAdapter(ArrayList<BannerBean> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT on both axes makes each image fill the banner page, and CENTER_CROP keeps
        // the aspect ratio while trimming the overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean bannerBean, int position, int size) {
        // Uses the view's own context, so binding needs no context stored in the adapter.
        Glide.with(holder.imageView.getContext())
                .load(bannerBean.getImage())
                .into(holder.imageView);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
