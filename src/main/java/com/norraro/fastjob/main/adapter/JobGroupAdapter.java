/*
 * Binds each UserInfosDTO to a card two columns wide: a head image and a background image via
 * Glide, the name, and a count of open positions. setList swaps in a full new list and redraws.
 */
package com.norraro.fastjob.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;
import com.norraro.fastjob.bean.UserConfigBean;
import com.norraro.fastjob.utils.Utils;

import java.util.List;

public class JobGroupAdapter extends BaseQuickAdapter<UserConfigBean.UserInfosDTO,BaseViewHolder> {

    public JobGroupAdapter() {
        super(R.layout.layout_job_group_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, UserConfigBean.UserInfosDTO groupBean) {
        // Two cards share the screen width minus 30 dp. For example, on a 1080 px screen where 30
        // dp is 90 px, each card is (1080 - 90) / 2 = 495 px. Integer division drops any odd
        // pixel.
        holder.getView(R.id.ll_content).getLayoutParams().width= (Utils.getScreenWidth(getContext())-Utils.dp2px(30))/2;
        Glide.with(getContext()).load(groupBean.getImg()).into((ImageView) holder.getView(R.id.iv_head));
        Glide.with(getContext()).load(groupBean.getBjimg()).into((ImageView) holder.getView(R.id.iv_bg));
        holder.setText(R.id.tv_name,groupBean.getName());
        // Renders as 在招职位：N 个, with getNum() concatenated as given.
        holder.setText(R.id.tv_title,"在招职位："+groupBean.getNum()+" 个" );
    }



    /**
     * Clears and refills the data, then redraws all rows; the empty view stays if the new list is
     * empty.
     */
    public void setList(List<UserConfigBean.UserInfosDTO> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
        if(getData().size()>0){
            removeEmptyView();
        }

    }
}
