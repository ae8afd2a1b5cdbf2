/*
 * Shows one job's details, fetched by the job id from the launch intent, and lets the user
 * favourite the job or sign up and chat about it. onResume calls getData, and a successful reply
 * stores the detail bean and runs setData, which fills the views and resets the isCollect,
 * isContact and contact_type flags from the server's values. The toolbar star and the submit
 * button read those flags. The star posts an add or remove request and flips isCollect on success.
 * The button either opens the chat directly or first posts a sign-up and then opens the chat. Both
 * buttons ignore taps until a detail has loaded.
 */
package com.norraro.fastjob.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.AddContactBean;
import com.norraro.fastjob.bean.ChatWorkBean;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.JobDetailBean;
import com.norraro.fastjob.chat.ChatActivity;
import com.norraro.fastjob.databinding.ActivityJobBinding;
import com.norraro.fastjob.job.adapter.DetailHeadAdapter;
import com.norraro.fastjob.main.adapter.JobItemAdapter;
import com.norraro.fastjob.net.ResultException;
import com.norraro.fastjob.net.request.AddCollectRequestApi;
import com.norraro.fastjob.net.request.AddContactRequestApi;
import com.norraro.fastjob.net.request.DelCollectRequestApi;
import com.norraro.fastjob.net.request.DetailRequestApi;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.web.WebActivity;
import com.zzhoujay.html.Html;

import java.util.Random;

import okhttp3.Call;

public class JobActivity extends BaseActivity<ActivityJobBinding> implements View.OnClickListener {

    private String jobid;
    /**
     * Null until the first detail request succeeds; onClick checks it before favouriting or
     * signing up, and addContact and the chat bean builders read it without checking.
     */
    private JobDetailBean detailResponse;
    private boolean isContact;//是否已经联系过
    private boolean isCollect;//是否已经收藏
    private String contact_type;//联系类型
    /**
     * 最外层滚动children的高度
     */
    private int totalScrollRange;
    /**
     * 最外层滚动的偏移量
     */
    private int oldVerticalOffset = -1;

    /**
     * Puts the id under the "jobid" extra, the same key onCreate reads back; a null id is stored
     * as is and later sent as the request's job id.
     */
    public static void start(Context context, String jobid) {
        Intent intent = new Intent(context, JobActivity.class);
        intent.putExtra("jobid", jobid);
        context.startActivity(intent);
    }

    @Override
    public ActivityJobBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityJobBinding.inflate(inflater);
    }

    private JobItemAdapter itemAdapter;
    private DetailHeadAdapter detailHeadAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent with light icons and pads the toolbar below it, so the
        // header content can run under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .titleBar(getBinding().toolbar)
                .init();

        jobid = getIntent().getStringExtra("jobid");
        getBinding().toolbarTitle.setText("岗位详情");

        // Shows the toolbar title only once the app bar is fully collapsed and hides it when fully
        // expanded; offsets in between change nothing, so the title keeps its last state. Example:
        // with a scroll range of 300, an offset of -300 shows it, 0 hides it and -150 leaves it as
        // it was.
        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //offset--------当前垂直偏移量，offset 垂直偏移量，总是负数，或为零，滚动到顶部时为0,当AppBarLayout第一次出现的时候也是0
                totalScrollRange = appBarLayout.getTotalScrollRange();
                // Skips repeated callbacks for the same offset; the -1 start value differs from
                // the 0 of a first, expanded callback, so that callback is handled.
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

        // All three views share onClick, which tells them apart by view id.
        getBinding().toolbarImageRight.setOnClickListener(this::onClick);
        getBinding().llBz.setOnClickListener(this::onClick);
        getBinding().btSubmit.setOnClickListener(this::onClick);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on every return to this screen, so the flags, counts and
        // button label are re-read from the server each time.
        getData();
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
        showDialog();
    }

    private void initRecyclerView() {
        itemAdapter = new JobItemAdapter();
        //空
        View emptyLayout = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(), false);
        ImageView ivItemEmpty = emptyLayout.findViewById(R.id.iv_item_empty);
        ivItemEmpty.setImageResource(R.drawable.bg_empty_my_enroll);
        itemAdapter.setEmptyView(emptyLayout);

        // Load-more is off, so this list never asks for another page.
        itemAdapter.getLoadMoreModule().setEnableLoadMore(false);

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolls to the top and expands the header before reloading, so the refreshed
                // detail is seen from its start; the request still uses the screen's jobid.
                getBinding().nestedScrollView.scrollTo(0, 0);
                getBinding().appBar.setExpanded(true);
                getData();
            }
        });

        getBinding().recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerview.setAdapter(itemAdapter);
        getBinding().recyclerview.setHasFixedSize(true);

        detailHeadAdapter = new DetailHeadAdapter();

        // Horizontal row of user avatars, filled by setData from getUser_avatar.
        getBinding().rvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvHead.setAdapter(detailHeadAdapter);
    }

    private void getData() {//求职详情
        EasyHttp.get(this).api(new DetailRequestApi()
                .setJob_id(jobid)).request(new HttpCallback<HttpData<JobDetailBean>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // For a server error reply, any code other than 3 shows the server message and
                // closes the screen; code 3 and other failure types leave the screen open with
                // what it showed before. Exceptions raised here, such as from a null reply body,
                // are swallowed.
                try {
                    if (e instanceof ResultException) {
                        int code = ((ResultException) e).getHttpData().getCode();
                        if (code != 3) {
                            ToastUtils.show(((ResultException) e).getHttpData().getMsg());
                            finish();
                        }
                    }
                } catch (Exception exception) {

                }
            }

            @Override
            public void onSucceed(HttpData<JobDetailBean> data) {
                // An exception thrown by setData, for example from a null is_favourite or is_join
                // field, is only printed; views set before that point keep their new values.
                try {
                    detailResponse = data.getData();
                    setData();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_image_right:
                // Before a detail has loaded, isCollect and isContact still hold their defaults,
                // so the tap is ignored.
                if (detailResponse == null) {
                    return;
                }
                if (fastClick()) {
                    // isCollect, last set by setData or by a favourite reply, chooses between
                    // removing and adding.
                    if (isCollect) {
                        delCollect();
                    } else {
                        addCollect();
                    }
                }
                break;
            case R.id.ll_bz:
                // Opens a web page titled 我的保障 whose address is read from SPUtils with the
                // "help_wdbz" key.
                WebActivity.start(mContext, "我的保障", SPUtils.getInstance().getString("", "help_wdbz"));
                break;
            case R.id.bt_submit:
                if (detailResponse == null) {
                    return;
                }
                if (fastClick()) {
                    // Already signed up: builds the chat header from the loaded detail and opens
                    // the chat with no request; the contact value fills the contact field and both
                    // copy-phone fields.
                    if (isContact) {
                        ChatWorkBean chatWorkBean = new ChatWorkBean();
                        chatWorkBean.setJobid(jobid);
                        chatWorkBean.setWorkname(detailResponse.getTitle());
                        chatWorkBean.setMoney(detailResponse.getPrice());
                        chatWorkBean.setMoney_type(detailResponse.getMent_type());
                        chatWorkBean.setProvince(detailResponse.getAddress());
                        chatWorkBean.setContacttype(detailResponse.getContact_type());
                        chatWorkBean.setCompanyname(detailResponse.getCompany());
                        chatWorkBean.setContact(detailResponse.getContact());
                        chatWorkBean.setCopyphone1(detailResponse.getContact());
                        chatWorkBean.setCopyphone2(detailResponse.getContact());
                        ChatActivity.start(mContext, jobid, chatWorkBean);
                    } else {
                        addContact();
                    }

                }
                break;
        }
    }

    /**
     * Only a successful reply changes isCollect and the star icon; on failure both stay as they
     * were, so the next tap tries to add again.
     */
    private void addCollect() {//申请收藏
        EasyHttp.post(this).api(new AddCollectRequestApi()
                .setJob_id(jobid)).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData data) {
                try {
                    isCollect = true;
                    getBinding().toolbarImageRight.setImageResource(R.drawable.ic_colletion_sel);
                    ToastUtils.show("收藏成功");
                } catch (Exception exception) {
                }
            }
        });
    }

    /**
     * Mirror of addCollect: success clears isCollect and shows the white star; failure changes
     * nothing.
     */
    private void delCollect() {//取消收藏
        EasyHttp.post(this).api(new DelCollectRequestApi()
                .setJob_id(jobid)).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData data) {
                try {
                    isCollect = false;
                    getBinding().toolbarImageRight.setImageResource(R.drawable.ic_collection_white);
                    ToastUtils.show("已取消收藏");
                } catch (Exception exception) {
                }
            }
        });
    }

    /**
     * Signs up using the contact type and contact from the last loaded detail, with type "1".
     * detailResponse must be non-null, which onClick checks before calling this.
     */
    private void addContact() {//立即报名
        AddContactRequestApi requestApi = new AddContactRequestApi();
        requestApi.setJob_id(jobid);
        requestApi.setContact_type(contact_type);
        requestApi.setContact(detailResponse.getContact());
        requestApi.setType("1");
        EasyHttp.post(this).api(requestApi).request(new HttpCallback<HttpData<AddContactBean>>(this) {
            @Override
            public void onSucceed(HttpData<AddContactBean> data) {
                try {
                    // Later taps go straight to the chat. The button label is not changed here;
                    // setData sets it again when onResume reloads after the chat closes.
                    isContact = true;

                    ChatWorkBean chatWorkBean = new ChatWorkBean();
                    chatWorkBean.setJobid(jobid);
                    chatWorkBean.setWorkname(detailResponse.getTitle());
                    chatWorkBean.setMoney(detailResponse.getPrice());
                    chatWorkBean.setMoney_type(detailResponse.getMent_type());
                    chatWorkBean.setProvince(detailResponse.getAddress());
                    chatWorkBean.setContacttype(detailResponse.getContact_type());
                    chatWorkBean.setCompanyname(detailResponse.getCompany());
                    chatWorkBean.setContact(detailResponse.getContact());
                    chatWorkBean.setCopyphone1(detailResponse.getContact());
                    chatWorkBean.setCopyphone2(detailResponse.getContact());
                    ChatActivity.start(mContext, jobid, chatWorkBean);
                } catch (Exception exception) {
                }
            }
        });
    }

    /**
     * Fills the views from detailResponse and resets the three flags; it is called only from
     * getData's success path, and detailResponse must be non-null.
     */
    private void setData() {
        // Chooses the badge from a random int. Only odd positive values give ic_free, because
        // Java's % keeps the sign: -7 % 2 is -1, not 1, so that value falls to ic_full.
        if (new Random().nextInt() % 2 == 1) {
            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.ic_free)
                    .into(getBinding().ivHot);
        } else {
            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.ic_full)
                    .into(getBinding().ivHot);
        }


        // The background image address is read from SPUtils under "share_img".
        Glide.with(mContext)
                .asBitmap()
                .load(SPUtils.getInstance().getString("", "share_img"))
                .into(getBinding().ivBg);

        // The company avatar loads only when business data is present; otherwise the view is left
        // as it was.
        if (detailResponse.getBusiness() != null)
            Glide.with(mContext)
                    .load(detailResponse.getBusiness().getAvatars())
                    .placeholder(R.drawable.image_placeholder_loading)
                    .into(getBinding().ivCompany);

        // is_favourite must be non-null here; "1" means favourited and any other value means not.
        isCollect = detailResponse.getIs_favourite().equals("1");
        if (isCollect)
            getBinding().toolbarImageRight.setImageResource(R.drawable.ic_colletion_sel);
        else
            getBinding().toolbarImageRight.setImageResource(R.drawable.ic_collection_white);

        getBinding().tvTitle.setText(detailResponse.getTitle());
        // Joins the price and payment type with no separator, e.g. "150" and "/天" give "150/天".
        getBinding().tvMoney.setText(detailResponse.getPrice() + detailResponse.getMent_type());
        getBinding().tvNum.setText(detailResponse.getJoin_num() + "人已报名");
        getBinding().tvGzdz.setText(detailResponse.getAddress());
        String sex = detailResponse.getSex();
        // Maps the sex code: "1" → 女, "2" → 不限, and anything else, null included, → 男.
        getBinding().tvGwyq.setText("性别：" + ("1".equals(sex) ? "女"
                : ("2".equals(sex) ? "不限"
                : "男")));
        // The content field is HTML and is rendered into styled text rather than shown as raw
        // markup.
        getBinding().tvGwxq.setText(Html.fromHtml(detailResponse.getContent()));
        getBinding().tvGsmc.setText(detailResponse.getCompany());


        // is_join must be non-null; "1" means already signed up, which changes both the label and
        // what the button does.
        isContact = detailResponse.getIs_join().equals("1");
        getBinding().btSubmit.setText(isContact ? "和他聊聊" : "立即报名");

        // Kept for addContact, which sends it with the sign-up request.
        contact_type = detailResponse.getContact_type();


        detailHeadAdapter.setList(detailResponse.getUser_avatar());
    }


}
