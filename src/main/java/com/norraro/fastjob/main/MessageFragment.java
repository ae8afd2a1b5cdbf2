/*
 * Lists recent chats read from a JSON cache in SPUtils rather than from the network, keyed by the
 * stored login token. initPrepare wires the system-message row, the adapter, the empty view and a
 * pull-to-refresh that only stops its spinner. onResume reloads the cache each time the page
 * resumes. Tapping a chat opens ChatActivity for that chat's work item.
 */
package com.norraro.fastjob.main;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseFragment;
import com.norraro.fastjob.bean.ChatBean;
import com.norraro.fastjob.chat.ChatActivity;
import com.norraro.fastjob.databinding.FragmentMessageBinding;
import com.norraro.fastjob.main.adapter.MessageAdapter;
import com.norraro.fastjob.sysmsg.SystemMsgActivity;
import com.norraro.fastjob.utils.GsonUtil;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.view.RefreshHeaderView.TodayNewsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageFragment extends BaseFragment<FragmentMessageBinding> {
    private MessageAdapter messageAdapter;

    @Override
    protected FragmentMessageBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMessageBinding.inflate(inflater);
    }

    @Override
    protected void initPrepare() {
        getBinding().tabLayout.toolbarImageLeft.setVisibility(View.GONE);
        getBinding().tabLayout.toolbarTitle.setText("消息");
        getBinding().llSysMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SystemMsgActivity.class));
            }
        });

        messageAdapter = new MessageAdapter();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(), false);
        ImageView imageView = emptyView.findViewById(R.id.iv_item_empty);
        imageView.setImageResource(R.drawable.bg_empty_my_enroll);
        messageAdapter.setEmptyView(emptyView);
        // Keeps any header visible alongside the empty view.
        messageAdapter.setHeaderWithEmptyEnable(true);
        getBinding().recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerview.setAdapter(messageAdapter);


        getBinding().refreshLayout.setRefreshHeader(new TodayNewsHeader(mContext));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                // No data is reloaded on pull; the spinner just closes after 1000 ms on the thread
                // that created the Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh(true);
                    }
                }, 1000);
            }

        });

        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatBean chatBean = (ChatBean) adapter.getData().get(position);
                // Passes the work item's jobid and the work item itself.
                ChatActivity.start(mContext, chatBean.getWork().getJobid(), chatBean.getWork());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading here rather than in initData picks up any cache written while another screen was
        // in front.
        getData();
    }

    private String login_token;

    /**
     * The cache key is the token followed by "/Chatlastlist", so each stored token has its own
     * list. A missing or empty cache leaves the current list as it is rather than clearing it, and
     * a parse failure is swallowed the same way.
     */
    private void getData() {
        login_token = SPUtils.getInstance().getString("", "login_token");
        try {
            String cache = SPUtils.getInstance().getString("", login_token + "/Chatlastlist");
            if (!TextUtils.isEmpty(cache)) {
                List<ChatBean> chatBeans = GsonUtil.jsonToList(cache, ChatBean.class);
                messageAdapter.setList(chatBeans);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }
}
