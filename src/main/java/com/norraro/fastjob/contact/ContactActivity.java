/*
 * Shows the job list that ContactRequestApi returns in a single request. onCreate titles the
 * toolbar and prepares a JobItemAdapter with its own empty-state image and a tap handler that
 * opens the job. It then attaches the adapter to the RecyclerView and, last, calls getData, whose
 * success callback loads rows into that adapter.
 */
package com.norraro.fastjob.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.JobListBean;
import com.norraro.fastjob.databinding.ActivityContactBinding;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.main.adapter.JobItemAdapter;
import com.norraro.fastjob.net.request.ContactRequestApi;

/**
 * The jobs that the user signed up for, from the server; a tap opens the job.
 */
public class ContactActivity extends BaseActivity<ActivityContactBinding> {
    private JobItemAdapter itemAdapter;

    @Override
    public ActivityContactBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityContactBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tabLayout.toolbarTitle.setText("我的报名");
        itemAdapter = new JobItemAdapter();
        // attachToParent is false, so this view only borrows layout params from the list's parent;
        // the adapter adds it as its empty view.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(), false);
        ImageView iv_item_empty = empty.findViewById(R.id.iv_item_empty);
        iv_item_empty.setImageResource(R.drawable.bg_empty_my_enroll);
        itemAdapter.setEmptyView(empty);
        // Load-more stays disabled because the single request in getData delivers the full list.
        itemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in the adapter's data by position and opens that job by
                // its id.
                JobActivity.start(mContext, itemAdapter.getData().get(position).getId());
            }
        });
        getBinding().recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerview.setAdapter(itemAdapter);
        // Called last, once itemAdapter exists and is attached, since the callback writes to it.
        getData();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new ContactRequestApi())
                .request(new HttpCallback<HttpData<JobListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<JobListBean> data) {
                        // Replaces all rows at once; an empty list makes the adapter show the
                        // empty view configured above.
                        itemAdapter.setList(data.getData().getList());
                    }
                });
    }
}
