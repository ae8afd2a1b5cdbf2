/*
 * Binds JobListBean.ListBean rows showing the title, pay and company. It supports load-more paging
 * through LoadMoreModule, and setList replaces the data.
 */
package com.norraro.fastjob.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraro.fastjob.R;
import com.norraro.fastjob.bean.JobListBean;

import java.util.List;

public class JobItemAdapter extends BaseQuickAdapter<JobListBean.ListBean,BaseViewHolder> implements LoadMoreModule {

    public JobItemAdapter() {
        super(R.layout.layout_job_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, JobListBean.ListBean listBean) {
        holder.setText(R.id.tv_title, listBean.getTitle());
        // Appends 元 unless the price text contains 面议, then adds / and the payment type. Price
        // 3000 with type 月 gives 3000元/月, while 面议 gives 面议/月. getPrice() must be non-null.
        holder.setText(R.id.tv_money,listBean.getPrice()+(listBean.getPrice().indexOf("面议")==-1?"元":"")+"/"+listBean.getMent_type());
        holder.setText(R.id.tv_name, listBean.getCompany());


    }

    /**
     * Replaces all rows; an empty list keeps any empty view visible.
     */
    public void setList(List<JobListBean.ListBean> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
        if(getData().size()>0){
            removeEmptyView();
        }

    }
}
