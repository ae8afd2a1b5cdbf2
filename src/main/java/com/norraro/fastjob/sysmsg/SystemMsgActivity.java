/*
 * System notification screen: a RecyclerView backed by FindAdapter, with an empty-state view and
 * load-more turned off, inside a pull-to-refresh layout that uses TodayNewsHeader. The refresh
 * listener does not touch the adapter; it only ends the refresh animation after one second.
 */
package com.norraro.fastjob.sysmsg;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.databinding.ActivitySystemMsgBinding;
import com.norraro.fastjob.main.adapter.FindAdapter;
import com.norraro.fastjob.view.RefreshHeaderView.TodayNewsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SystemMsgActivity extends BaseActivity<ActivitySystemMsgBinding> {
    private FindAdapter findAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tabLayout.toolbarTitle.setText("系统通知");
        findAdapter = new FindAdapter();
        // The RecyclerView's parent is passed only so the inflated view gets matching layout
        // params; attachToRoot is false because the adapter places the empty view itself.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(),false);
        ImageView emptyImage = empty.findViewById(R.id.iv_item_empty);
        emptyImage.setImageResource(R.drawable.bg_collection_empty_result);
        findAdapter.setEmptyView(empty);
        // With load-more disabled, the adapter shows no loading footer and never asks for another
        // page.
        findAdapter.getLoadMoreModule().setEnableLoadMore(false);
        getBinding().recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerview.setAdapter(findAdapter);

        getBinding().refreshLayout.setRefreshHeader(new TodayNewsHeader(mContext));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 1000 ms it reports a successful refresh so the header collapses; the null
                // check guards the callback's argument.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh(true);
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public ActivitySystemMsgBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySystemMsgBinding.inflate(layoutInflater);
    }


}
