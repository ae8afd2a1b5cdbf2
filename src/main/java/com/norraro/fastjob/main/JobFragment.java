/*
 * Shows a two-column staggered grid of paged items fetched from FindRequestApi, with
 * pull-to-refresh and load-more. Once a config request returns, it also shows a header grid of up
 * to five entries. initPrepare wires the adapter, empty view and listeners, and initData then
 * sends the list request and the config request side by side, so either may finish first. The page
 * field is shared by the refresh listener, the load-more listener and the list callback: refresh
 * resets it to 0, and each successful non-empty response moves it on by one.
 */
package com.norraro.fastjob.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseFragment;
import com.norraro.fastjob.bean.FindBean;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.UserConfigBean;
import com.norraro.fastjob.databinding.FragmentJobBinding;
import com.norraro.fastjob.job.JobClassActivity;
import com.norraro.fastjob.job.JobGroupActivity;
import com.norraro.fastjob.main.adapter.FindAdapter;
import com.norraro.fastjob.main.adapter.JobGroupAdapter;
import com.norraro.fastjob.net.request.FindRequestApi;
import com.norraro.fastjob.net.request.UserConfigRequestApi;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.view.RefreshHeaderView.TodayNewsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JobFragment extends BaseFragment<FragmentJobBinding> {
    /**
     * Index of the next page to request. It starts at 0, is the value getData sends, and only
     * moves forward after a page arrives with items.
     */
    private int page;
    private FindAdapter findAdapter;
    private JobGroupAdapter jobGroupAdapter;

    @Override
    protected FragmentJobBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentJobBinding.inflate(inflater);
    }

    @Override
    protected void initPrepare() {
        getBinding().tabLayout.toolbarImageLeft.setVisibility(View.GONE);
        getBinding().tabLayout.toolbarTitle.setText("精选");

        findAdapter = new FindAdapter();
        // Inflated against the RecyclerView's parent but not attached (false), so layout params
        // come from the parent while the adapter decides where the view is shown.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(), false);
        ImageView imageView = emptyView.findViewById(R.id.iv_item_empty);
        imageView.setImageResource(R.drawable.bg_empty_my_enroll);
        findAdapter.setEmptyView(emptyView);
        // Load-more starts off so it cannot fire before the first page arrives; the list callback
        // turns it on after page 0 returns.
        findAdapter.getLoadMoreModule().setEnableLoadMore(false);
        findAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current value of page, which the previous successful page has
                // already advanced.
                getData();
            }
        });
        // Keeps the header added by addCompanyView visible even while the empty view is shown.
        findAdapter.setHeaderWithEmptyEnable(true);
        findAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FindBean findBean = (FindBean) adapter.getData().get(position);

                mContext.startActivity(new Intent(mContext, JobClassActivity.class).putExtra("fxid", findBean.getId()).putExtra("title", findBean.getTitle()).putExtra("content", findBean.getDesc()));
            }
        });
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps after scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        getBinding().recyclerview.setLayoutManager(staggeredGridLayoutManager);
        getBinding().recyclerview.setAdapter(findAdapter);

        getBinding().refreshLayout.setRefreshHeader(new TodayNewsHeader(mContext));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the list callback replace the list instead of appending to
                // it.
                page = 0;
                getData();
            }
        });
    }

    @Override
    protected void initData() {

        getData();
        getConfig();

    }

    /**
     * Stores three string values from the config response in SPUtils, then builds the header. The
     * SPUtils writes come first, so a failure inside addCompanyView, such as a null user list,
     * still leaves them stored. Any exception is swallowed.
     */
    private void getConfig() {
        EasyHttp.post(JobFragment.this)
                .api(new UserConfigRequestApi())
                .request(new HttpCallback<HttpData<UserConfigBean>>(JobFragment.this) {
                    @Override
                    public void onSucceed(HttpData<UserConfigBean> data) {
                        try {
                            SPUtils.getInstance().putString(data.getData().getWdbz(), "help_wdbz");
                            SPUtils.getInstance().putString(data.getData().getShare_img(), "share_img");
                            SPUtils.getInstance().putString(data.getData().getShare_title(), "share_title");
                            addCompanyView(data.getData());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Each call inflates a new header and gives it to findAdapter, and the header grid holds the
     * first five entries of data.getUserInfos() in their original order. A click opens
     * JobGroupActivity with the clicked position and the whole config bean. The shown position
     * equals the position in the full list because only the leading entries are kept.
     */
    private void addCompanyView(UserConfigBean data) {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_recyclerview, (ViewGroup) getBinding().recyclerview.getParent(), false);
        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerview);
        findAdapter.setHeaderView(headerView);
        List<UserConfigBean.UserInfosDTO> userInfos = data.getUserInfos();
        List<UserConfigBean.UserInfosDTO> shownInfos = new ArrayList<>();
        // The loop still visits every entry but stops adding after five; for example, 8 entries
        // give shownInfos entries 0 to 4.
        for (UserConfigBean.UserInfosDTO userInfo : userInfos) {
            if (shownInfos.size() < 5) {
                shownInfos.add(userInfo);
            }
        }
        jobGroupAdapter = new JobGroupAdapter();
        jobGroupAdapter.setList(shownInfos);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(jobGroupAdapter);
        jobGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mContext.startActivity(new Intent(mContext, JobGroupActivity.class)
                        .putExtra("index", position)
                        .putExtra("data", data));
            }
        });
    }

    /**
     * Fetches page `page` and either replaces the list (page 0) or appends to it. A null data list
     * is caught and treated like an empty page because size stays 0. Trace: a refresh returning 10
     * items replaces the list, enables load-more and sets page to 1. A later load returning 0
     * items then disables load-more, while an empty page 0 calls loadMoreEnd instead.
     */
    private void getData() {
        EasyHttp.get(JobFragment.this)
                .api(new FindRequestApi()
                        .setPage(page + ""))
                .request(new HttpCallback<HttpData<List<FindBean>>>(JobFragment.this) {
                    @Override
                    public void onSucceed(HttpData<List<FindBean>> data) {
                        int size = 0;
                        try {
                            size = data.getData().size();
                            if (page == 0) {
                                findAdapter.setList(data.getData());
                            } else {
                                findAdapter.addData(data.getData());
                            }
                        } catch (Exception e) {
                        } finally {
                            // Runs even when the try block threw, so the refresh spinner always
                            // stops and load-more is re-enabled after a first page.
                            if (page == 0) {
                                getBinding().refreshLayout.finishRefresh();
                                findAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            }
                            if (size == 0) {
                                if (page != 0) {
                                    findAdapter.getLoadMoreModule().setEnableLoadMore(false);
                                } else {
                                    findAdapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            } else {
                                page++;
                                findAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure page is left unchanged, so the next refresh or load-more asks
                        // for the same page again. Both indicators are stopped so the UI does not
                        // stay busy.
                        super.onFail(e);
                        try {
                            findAdapter.getLoadMoreModule().loadMoreComplete();
                            getBinding().refreshLayout.finishRefresh();
                        } catch (Exception e1) {
                        }
                    }
                });
    }

    @Override
    protected void onInvisible() {

    }
}
