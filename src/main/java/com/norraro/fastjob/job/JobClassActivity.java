/*
 * Shows the list of jobs for the fxid passed in the intent, with the intent's title and content
 * shown in a collapsing header. getData posts the fxid and current page; a page-0 reply replaces
 * the adapter list and any other page appends to it. Pull-to-refresh resets the page to 0 and
 * reloads. Tapping a row opens JobActivity for that row's id.
 */
package com.norraro.fastjob.job;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.JobListBean;
import com.norraro.fastjob.databinding.ActivityJobClassBinding;
import com.norraro.fastjob.main.adapter.JobItemAdapter;
import com.norraro.fastjob.net.request.ChoicenessListRequestApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class JobClassActivity extends BaseActivity<ActivityJobClassBinding> {
    /**
     * Read once from the intent in onCreate; an empty title keeps the layout's default text and an
     * empty content keeps its view in the layout's default visibility.
     */
    private String fxid, title, content;
    private JobItemAdapter itemAdapter;
    /**
     * 最外层滚动children的高度
     */
    private int totalScrollRange;
    /**
     * 最外层滚动的偏移量
     */
    private int oldVerticalOffset = -1;

    /**
     * Page number sent as a string with each request; 0 makes the reply replace the list, any
     * other value appends to it.
     */
    private int page = 0;

    @Override
    public ActivityJobClassBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityJobClassBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();


        fxid = getIntent().getStringExtra("fxid");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // The title fills both the toolbar and the header, so the same text shows in collapsed and
        // expanded states.
        if (!TextUtils.isEmpty(title)) {
            getBinding().toolbarTitle.setText(title);
            getBinding().tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            getBinding().tvContent.setVisibility(View.VISIBLE);
            getBinding().tvContent.setText(content);
        }

        // Same rule as the detail screen: the title hides at offset 0 and shows once abs(offset)
        // reaches a non-zero scroll range, and repeated offsets are skipped.
        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //offset--------当前垂直偏移量，offset 垂直偏移量，总是负数，或为零，滚动到顶部时为0,当AppBarLayout第一次出现的时候也是0
                totalScrollRange = appBarLayout.getTotalScrollRange();
                if (oldVerticalOffset == verticalOffset) {
                    return;
                }
                //展开时.....................................................
                if (verticalOffset == 0) {//展开时
                    getBinding().toolbarTitle.setVisibility(View.GONE);
                }
                //折叠时.....................................................
                //计算abs(verticalOffset)是否大于totalScrollRange，大于则折叠完毕。
                if (Math.abs(verticalOffset) >= totalScrollRange && totalScrollRange != 0) {//折叠时
                    getBinding().toolbarTitle.setVisibility(View.VISIBLE);
                }

                oldVerticalOffset = verticalOffset;
            }
        });

        initRecyclerView();

        getBinding().refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the reply replace the whole list instead of appending.
                page = 0;
                getData();
            }
        });

        // Runs after initRecyclerView, because the reply callbacks use itemAdapter.
        getData();
    }


    private void initRecyclerView() {
        itemAdapter = new JobItemAdapter();
        //空
        View emptyLayout = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(), false);
        ImageView ivItemEmpty = emptyLayout.findViewById(R.id.iv_item_empty);
        ivItemEmpty.setImageResource(R.drawable.bg_empty_my_enroll);
        itemAdapter.setEmptyView(emptyLayout);

        // Off until the first successful page-0 reply turns it on in onSucceed.
        itemAdapter.getLoadMoreModule().setEnableLoadMore(false);

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the tapped row's id from the adapter's current data, so the position must
                // still match that list.
                JobActivity.start(mContext, itemAdapter.getData().get(position).getId());
            }
        });

        getBinding().recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerview.setAdapter(itemAdapter);
    }

    private void getData() {//求职列表
        ChoicenessListRequestApi requestApi = new ChoicenessListRequestApi();
        requestApi.setFxid(fxid);
        requestApi.setPage(page + "");
        EasyHttp.post(this).api(requestApi).request(new HttpCallback<HttpData<JobListBean>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                try {
                    getBinding().refreshView.finishRefresh();
                    itemAdapter.getLoadMoreModule().loadMoreComplete();
                } catch (Exception exception) {

                }

            }

            @Override
            public void onSucceed(HttpData<JobListBean> data) {
                try {
                    // Reading size() throws on a null data or list before the adapter is touched.
                    // The catch then leaves the current list as it is and ends the refresh.
                    data.getData().getList().size();

                    // Page 0 replaces the rows, e.g. after a pull-to-refresh; later pages are
                    // appended after the existing ones.
                    if (page == 0) {
                        itemAdapter.setList(data.getData().getList());
                    } else {
                        itemAdapter.addData(data.getData().getList());
                    }
                    // Only a page-0 reply ends the refresh and enables load-more.
                    if (page == 0) {
                        getBinding().refreshView.finishRefresh();
                        itemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                } catch (Exception exception) {
                    // A malformed reply still ends the refresh, and the list keeps its previous
                    // rows.
                    getBinding().refreshView.finishRefresh();
                }
            }
        });
    }
}
