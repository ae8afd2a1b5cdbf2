/*
 * Binds ChatBean conversations to list rows. Each row shows the work's company image, name,
 * company and job name, a preview of the message content chosen by message type, and the time.
 * setList replaces the list and redraws every row.
 */
package com.norraro.fastjob.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;
import com.norraro.fastjob.bean.ChatBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.layout_item_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatBean chatBean) {
        // getWork() must be non-null, since this line and the next three read from it.
        Glide.with(getContext()).load(chatBean.getWork().getCompanyimage()).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_title,chatBean.getWork().getName());
        holder.setText(R.id.tv_company,chatBean.getWork().getCompanyname());
        holder.setText(R.id.tv_work,chatBean.getWork().getWorkname());
        // Types "1" and "4" show text, "2" shows an image marker; any other type clears
        // tv_content.
        if (chatBean.getMessageType().equals("1")||chatBean.getMessageType().equals("4")) {
            holder.setText(R.id.tv_content,chatBean.getTextContent());
        } else if (chatBean.getMessageType().equals("2")){
            holder.setText(R.id.tv_content,"[图片]");
        } else {
            holder.setText(R.id.tv_content,"");
        }

        // The time string is shown as the bean holds it, with no formatting here.
        holder.setText(R.id.tv_time,chatBean.getTime());

    }

    /**
     * The list must be non-null. Clearing first means the adapter shows exactly this list, and the
     * empty view is removed only when the list has entries.
     */
    public void setList(List<ChatBean> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
        if(getData().size()>0){
            removeEmptyView();
        }

    }
}
