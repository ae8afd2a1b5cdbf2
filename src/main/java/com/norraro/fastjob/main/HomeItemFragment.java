/*
 * Shows one paged list of jobs, filtered by a position id (type 0) or a user id (type 1) that
 * newInstance puts into the arguments. initPrepare reads the arguments and sets up the adapter's
 * empty view, load-more and item clicks. initData fetches page 0, and each load-more calls the
 * same getData, where page is the next page to request and only advances when a response shows
 * more pages remain.
 */
package com.norraro.fastjob.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseFragment;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.JobListBean;
import com.norraro.fastjob.databinding.FragmentHomeItemBinding;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.main.adapter.JobItemAdapter;
import com.norraro.fastjob.net.request.MainListRequestApi;

public class HomeItemFragment extends BaseFragment<FragmentHomeItemBinding> {

    /**
     * Picks which filter field getData sets; any value other than 0 or 1 sends neither.
     */
    private int type = 0;
    private String value;
    private JobItemAdapter itemAdapter;
    /**
     * Zero-based index of the next page to request.
     */
    private int page = 0;

    /**
     * Public so the fragment manager can recreate it with its saved arguments; otherwise create
     * through newInstance so the arguments are set.
     */
    public HomeItemFragment() {
    }

    /**
     * HomeFragment's pager calls this with type 0 and a tag id.
     */
    public static HomeItemFragment newInstance(int type, String id) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("value", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected FragmentHomeItemBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return FragmentHomeItemBinding.inflate(inflater);
    }

    @Override
    protected void initPrepare() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            value = getArguments().getString("value");
        }
        itemAdapter = new JobItemAdapter();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(), false);
        ImageView iv = emptyView.findViewById(R.id.iv_item_empty);
        iv.setImageResource(R.drawable.bg_empty_my_enroll);
        itemAdapter.setEmptyView(emptyView);
        itemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // Load-more stays off until a response reports more than one page.
        itemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                JobListBean.ListBean listBean = (JobListBean.ListBean) adapter.getData().get(position);
                JobActivity.start(mContext, listBean.getId());
            }
        });
        getBinding().recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerview.setAdapter(itemAdapter);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
       getData();
    }

    private void getData() {
        MainListRequestApi api = new MainListRequestApi();

        if (type == 0) {
            api.setPositionid(value)
                    .setPage(page + "");
        } else if (type == 1) {
            api.setUid(value)
                    .setPage(page + "");
        }

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<JobListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<JobListBean> data) {
                        // Stays 0 if reading the response throws, so the finally block then ends
                        // loading.
                        int pages = 0;
                        try {
                            pages = data.getData().getPages().getPage_total();
                            // Page 0 replaces the list, including after a recreate; later pages
                            // append.
                            if (page == 0) {
                                itemAdapter.setList(data.getData().getList());
                            } else {
                                itemAdapter.addData(data.getData().getList());
                            }
                        } catch (Exception e) {
                        }finally {
                            // page_total counts pages, so more remain while page < total - 1, e.g.
                            // with total 3 the loads of pages 0 and 1 advance page, and after page
                            // 2 loadMoreEnd is called.
                            if (page < pages-1) {
                                itemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                page++;
                                itemAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                itemAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        try {
                            itemAdapter.getLoadMoreModule().loadMoreComplete();
                        }catch (Exception exception){

                        }
                    }
                });
    }
}
