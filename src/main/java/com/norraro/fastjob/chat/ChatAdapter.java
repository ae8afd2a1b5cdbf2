/*
 * Renders chat rows of four kinds, each with the layout registered for its item type in the
 * constructor; convert then fills the job card with title, pay and province, the contact row with
 * either an image or copyable text, and text bubbles with an avatar. Sent bubbles use the login
 * image read once at construction, and received ones use the company image. ChatActivity's click
 * and long-press listeners fire only for the child ids registered here.
 */
package com.norraro.fastjob.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;
import com.norraro.fastjob.bean.ChatRoomBean;
import com.norraro.fastjob.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collection;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatRoomBean, BaseViewHolder> {

    public ChatAdapter() {
        super(new ArrayList<>());
        // Instance field initializers run before this body, so this stored value replaces the
        // empty default; a changed avatar shows only in a newly built adapter.
        login_image = SPUtils.getInstance().getString("", "login_image");
        addItemType(TYPE_SEND_TEXT, R.layout.layout_chat_item_right_txt);
        addItemType(TYPE_RECEIVE_TEXT, R.layout.layout_chat_item_left_txt);
        addItemType(TYPE_RECEIVE_TEXT_PHONE, R.layout.layout_chat_item_left_phone);
        addItemType(TYPE_RECEIVE_TEXT_WORK, R.layout.layout_chat_item_work);
        // Only these ids deliver clicks, and only iv_image delivers long clicks, to the listeners
        // set in ChatActivity.
        addChildClickViewIds(R.id.ll_content, R.id.tv_copy);
        addChildLongClickViewIds(R.id.iv_image);
    }

    private String login_image = "";
    public static final int TYPE_SEND_TEXT = 1;
    public static final int TYPE_RECEIVE_TEXT = 2;
    public static final int TYPE_RECEIVE_TEXT_PHONE = 3;
    public static final int TYPE_RECEIVE_TEXT_WORK = 4;

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomBean item) {
        if (item.getItemType() == TYPE_RECEIVE_TEXT_WORK) {
            helper.setText(R.id.tv_title, item.getWork().getWorkname());
            // "元" is appended unless the money text contains "面议": money "3000" with money_type
            // "月" gives "3000元/月", while "面议" with "月" gives "面议/月".
            helper.setText(R.id.tv_money, item.getWork().getMoney() +
                    (item.getWork().getMoney().indexOf("面议") != -1 ? "" : "元")
                    + "/" + item.getWork().getMoney_type());
            helper.setText(R.id.tv_addr, item.getWork().getProvince());
        } else if (item.getItemType() == TYPE_RECEIVE_TEXT_PHONE) {
            Glide.with(getContext()).load(item.getWork().getCompanyimage()).into((ImageView) helper.getView(R.id.iv_head));
            ImageView imageView = helper.getView(R.id.iv_image);
            TextView textView = helper.getView(R.id.tv_phone);
            // Type "6" shows the contact loaded as an image and hides the text; every other type
            // shows copyphone1. Both branches set both visibilities because recycled rows keep
            // whatever state they had before.
            if ("6".equals(item.getWork().getContacttype())) {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                Glide.with(getContext()).load(item.getWork().getContact()).into(imageView);
                helper.setText(R.id.tv_copy, "长按图片保存到相册");
            } else {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_phone, item.getWork().getCopyphone1());
                helper.setText(R.id.tv_copy, "复制加好友");
            }
        } else if (item.getItemType() == TYPE_SEND_TEXT) {
            Glide.with(getContext()).load(login_image).into((ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_txt, item.getTxt());
        } else if (item.getItemType() == TYPE_RECEIVE_TEXT) {
            Glide.with(getContext()).load(item.getWork().getCompanyimage()).into((ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_txt, item.getTxt());
        }
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's collection,
     * so later changes to that collection do not reach the adapter. The empty view is removed only
     * for non-empty data; an empty list leaves it as it was.
     */
    public void setList(Collection<? extends ChatRoomBean> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
        if (getData().size() > 0) {
            removeEmptyView();
        }
    }
}
