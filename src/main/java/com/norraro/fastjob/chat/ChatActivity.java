/*
 * Runs a local job inquiry chat: typed messages are appended to the list, scrolled into view and
 * saved as JSON, and nothing is sent over the network. Two keys built in onCreate from the stored
 * login token and the job id divide storage: chatRoomKey holds this job's full message list, and
 * chatListKey holds a recent-conversations list shared by every job. initView must run before
 * initData and before any send, because it creates the adapter and layout manager both use. Taps
 * and long presses on message rows go to copyNew, which acts on the job's contact according to its
 * contact type.
 */
package com.norraro.fastjob.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.AddContactBean;
import com.norraro.fastjob.bean.ChatBean;
import com.norraro.fastjob.bean.ChatRoomBean;
import com.norraro.fastjob.bean.ChatWorkBean;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.databinding.ActivityChatBinding;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.net.request.AddContactRequestApi;
import com.norraro.fastjob.utils.AppUtils;
import com.norraro.fastjob.utils.GsonUtil;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.utils.downloadpic.DownloadPictureUtil;
import com.norraro.fastjob.web.WebActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {
    /**
     * Both extras are needed: initData closes the screen when jobid is empty, and work is
     * dereferenced by several handlers with no null check. ChatWorkBean must be Serializable,
     * since onCreate reads it back with getSerializableExtra.
     */
    public static void start(Context context, String jobId, ChatWorkBean data) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("jobid", jobId);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public ActivityChatBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityChatBinding.inflate(layoutInflater);
    }

    /**
     * These keys are derived once in onCreate, so another login or another job reads and writes a
     * separate history.
     */
    private String jobid, login_token, chatRoomKey, chatListKey;
    private ChatWorkBean work;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题处理
        getBinding().tabLayout.toolbarTitle.setText("职位咨询");
        jobid = getIntent().getStringExtra("jobid");
        work = (ChatWorkBean) getIntent().getSerializableExtra("data");
        login_token = SPUtils.getInstance().getString("", "login_token");
        // For example, token "abc" and jobid "42" give "abc/42/chatlist" here and
        // "abc/Chatlastlist" for chatListKey.
        chatRoomKey = login_token + "/" + jobid + "/chatlist";
        chatListKey = login_token + "/Chatlastlist";

        String shareTitle = SPUtils.getInstance().getString("", "share_title");
        if (!TextUtils.isEmpty(shareTitle)) {
            getBinding().tvHint.setVisibility(View.VISIBLE);
            getBinding().tvHint.setText(shareTitle);
        } else {
            getBinding().tvHint.setVisibility(View.GONE);
        }

        getBinding().btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getBinding().etTextMessage.getText().toString();
                // The adapter check covers a tap before initView has run; clearing the field
                // before sending means an immediate second tap finds it empty and shows the prompt
                // instead.
                if (!TextUtils.isEmpty(content) && adapter != null) {
                    getBinding().etTextMessage.setText("");
                    sendMessage(content);
                } else {
                    ToastUtils.show("请输入文字消息");
                }
            }
        });
        // Order matters: initView creates adapter and layoutManager, which initData's setList
        // calls and sendMessage's scroll rely on.
        initView();
        initData();
    }

    private LinearLayoutManager layoutManager;

    private void initView() {
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinding().rvChatMessageList.setLayoutManager(layoutManager);
        getBinding().rvChatMessageList.setItemAnimator(null);
        //布局变化时滚动到底部
        ViewTreeObserver vto = getBinding().rvChatMessageList.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The list overflows when its total scrollable height exceeds its visible height;
                // only then is it stacked from the end, so a long history opens at the newest
                // message while a short one stays top-aligned. The getStackFromEnd checks set the
                // mode only when it changes, not on every layout pass.
                boolean overflows = getBinding().rvChatMessageList.computeVerticalScrollRange() > getBinding().rvChatMessageList.computeVerticalScrollExtent();
                if (overflows && !layoutManager.getStackFromEnd()) {
                    layoutManager.setStackFromEnd(true);
                } else if (!overflows && layoutManager.getStackFromEnd()) {
                    layoutManager.setStackFromEnd(false);
                }
            }
        });
        //隐藏键盘
        getBinding().rvChatMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // hintSoftKeyboard runs on every scroll state change, so both starting a drag and
                // settling trigger it.
                hintSoftKeyboard();
            }
        });
        getBinding().refreshLayoutWork.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh loads nothing; it only ends the refresh animation after 1000 ms,
                // posted through a Handler on the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                        }
                    }
                }, 1000);
            }
        });
        getBinding().llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the job details also finishes this chat, so going back from the details
                // does not return here.
                JobActivity.start(mContext, jobid);
                finish();
            }
        });
        getBinding().llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only contact type "4" is handled from this row, and copyNew("4") opens the
                // dialer with the contact; every other type just shows a toast.
                if ("4".equals(work.getContacttype())) {
                    copyNew("4");
                } else {
                    ToastUtils.show("手机号未知");
                }
            }
        });
        adapter = new ChatAdapter();
        getBinding().rvChatMessageList.setAdapter(adapter);
        // The only child ids the adapter registers for clicks are ll_content and tv_copy: the
        // first reopens the job details, the second passes the contact type to copyNew for every
        // type except "6", whose image is handled by the long press instead.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_content) {
                    //跳转到上一页的详情页
                    JobActivity.start(mContext, jobid);
                    finish();
                } else if (!"6".equals(work.getContacttype())) {
                    //其他类型的详情，复制或者打开跳转
                    copyNew(work.getContacttype());
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers long presses only on iv_image, which it shows only for
                // contact type "6". copyNew is reached only when all requested permissions are
                // granted; returning false reports the long press as not consumed.
                XXPermissions.with(ChatActivity.this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    copyNew(work.getContacttype());
                                } else {
                                    ToastUtils.show("存储权限未开启,不能保存图片");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    XXPermissions.with(ChatActivity.this)
                                            .permission(denied);
                                } else {
                                    ToastUtils.show("存储权限未开启,不能保存图片");
                                }
                            }
                        });
                return false;
            }
        });
    }

    /**
     * 复制或者或者打开跳转新版
     */
    private void copyNew(String copytype) {
        // Branches on the contact type: "6" downloads the contact as a picture, "1" and "3" copy
        // it and launch one app, "2" copies it and launches another, "4" dials it and "5" opens it
        // in WebActivity; any other value does nothing. A switch on a null String throws
        // NullPointerException.
        switch (copytype) {
            case "6":
                DownloadPictureUtil.downloadPicture(getApplicationContext(), work.getContact());
                break;
            case "1":
            case "3":
                //打开微信
                if (AppUtils.checkAppInstalled(mContext, "com.tencent.mm")) {
                    copyData2Clipboard(work.getContact());
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(launchIntent);
                } else {
                    ToastUtils.show("您未安装微信");
                }
                break;
            case "2":
                //打开QQ
                if (AppUtils.checkAppInstalled(mContext, "com.tencent.mobileqq")) {
                    copyData2Clipboard(work.getContact());
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    startActivity(launchIntent);
                } else {
                    ToastUtils.show("您未安装QQ");
                }
                break;
            case "4":
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + work.getContact()));
                startActivity(intent);
                break;
            case "5":
                WebActivity.start(mContext, "", work.getContact());
                break;
        }
    }

    /**
     * 复制或者或者打开跳转
     */
    private void copy(String type) {
        // Posts the contact details and the given type through AddContactRequestApi and acts only
        // on success. Its mapping differs from copyNew: it uses getCopyphone2 instead of
        // getContact, "4" opens WebActivity and "5" dials, and any exception inside the success
        // handler is swallowed.
        AddContactRequestApi api = new AddContactRequestApi();
        api.setJob_id(jobid);
        api.setContact_type(work.getContacttype());
        api.setContact(work.getContact());
        api.setType(type);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<AddContactBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AddContactBean> data) {
                        try {
                            switch (work.getContacttype()) {
                                case "1":
                                    //打开微信
                                    if (AppUtils.checkAppInstalled(mContext, "com.tencent.mm")) {
                                        copyData2Clipboard(work.getCopyphone2());
                                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                        startActivity(launchIntent);
                                    } else {
                                        ToastUtils.show("您未安装微信");
                                    }
                                    break;
                                case "2":
                                    //打开QQ
                                    if (AppUtils.checkAppInstalled(mContext, "com.tencent.mobileqq")) {
                                        copyData2Clipboard(work.getCopyphone2());
                                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                                        startActivity(launchIntent);
                                    } else {
                                        ToastUtils.show("您未安装QQ");
                                    }
                                    break;
                                case "3":
                                    //打开微信
                                    if (AppUtils.checkAppInstalled(mContext, "com.tencent.mm")) {
                                        copyData2Clipboard(work.getCopyphone2());
                                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                        startActivity(launchIntent);
                                    } else {
                                        ToastUtils.show("您未安装微信");
                                    }
                                    break;
                                case "4":
                                    WebActivity.start(mContext, "", work.getCopyphone2());
                                    break;
                                case "5":
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + work.getCopyphone2()));
                                    startActivity(intent);
                                    break;
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private ChatAdapter adapter;

    /**
     * 底部发送消息
     */
    public void sendMessage(String sendMessage) {
        // Builds a sent-text item, appends it, scrolls to it, then rewrites the whole message list
        // under chatRoomKey and updates the recent list. Each send serializes the full adapter
        // data again, so saving costs more as the history grows.
        ChatRoomBean contentBean = new ChatRoomBean();
        contentBean.setIsuser(true);
        contentBean.setTxt(sendMessage);
        contentBean.setMsgType(ChatAdapter.TYPE_SEND_TEXT);
        contentBean.setWork(work);
        adapter.addData(contentBean);
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        SPUtils.getInstance().putString(GsonUtil.toJsonString(adapter.getData()), chatRoomKey);
        saveChatList(contentBean);
    }


    private void initData() {
        // With an empty token or job id the keys would be malformed, for example "/42/chatlist",
        // so the screen closes before any storage is touched.
        if (TextUtils.isEmpty(jobid) || TextUtils.isEmpty(login_token)) {
            finish();
            return;
        }
        try {
            //本地历史记录
            String data = SPUtils.getInstance().getString("", chatRoomKey);
            List<ChatRoomBean> list = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                list = GsonUtil.jsonToList(data, ChatRoomBean.class);
            }
            adapter.setList(list);
            //问候语
            if (list.size() == 0) {
                ChatRoomBean contentBean = new ChatRoomBean();
                contentBean.setIsuser(false);
                contentBean.setMsgType(ChatAdapter.TYPE_RECEIVE_TEXT_WORK);
                contentBean.setWork(work);
                list.add(contentBean);

                ChatRoomBean sendPhone = new ChatRoomBean();
                sendPhone.setIsuser(false);
                sendPhone.setMsgType(ChatAdapter.TYPE_RECEIVE_TEXT_PHONE);
                sendPhone.setTxt(work.getCopyphone1());
                sendPhone.setWork(work);
                list.add(sendPhone);
                // setList copies the elements into the adapter's own data, so the items added to
                // list after the first call appear only through this second call.
                adapter.setList(list);
                SPUtils.getInstance().putString(GsonUtil.toJsonString(adapter.getData()), chatRoomKey);

                ChatBean greeting = new ChatBean();

                greeting.setMessageType("1");
                greeting.setTextContent("您好，您要面试什么职位？");
                greeting.setTime(getDate());
                greeting.setWork(work);
                List<ChatBean> chatList = new ArrayList<>();
                String chatListJson = SPUtils.getInstance().getString("", chatListKey);
                if (!TextUtils.isEmpty(chatListJson)) {
                    chatList = GsonUtil.jsonToList(chatListJson, ChatBean.class);
                }
                // The greeting goes at the end of the recent list, while saveChatList first drops
                // this job's older entries and inserts at index 0.
                chatList.add(greeting);
                SPUtils.getInstance().putString(GsonUtil.toJsonString(chatList), chatListKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 存储最近的列表
     */
    public void saveChatList(ChatRoomBean message) {
        try {
            // When the recent list has never been stored nothing is written; initData creates it
            // on a job's first visit.
            String chatListJson = SPUtils.getInstance().getString("", chatListKey);
            if (!TextUtils.isEmpty(chatListJson)) {
                List<ChatBean> data = GsonUtil.jsonToList(chatListJson, ChatBean.class);
                // Entries whose work has this jobid are removed, and a fresh entry with the
                // message text and today's date goes in at index 0, so the latest conversation
                // comes first.
                for (int i = 0; i < data.size(); i++) {
                    // A stored entry without work throws here, and the empty catch then skips the
                    // whole save, leaving storage unchanged.
                    if (data.get(i).getWork().getJobid().equals(jobid)) {
                        data.remove(i);
                    }
                }
                ChatBean contentBean = new ChatBean();
                contentBean.setTextContent(message.getTxt());
                contentBean.setMessageType("1");
                contentBean.setTime(getDate());
                contentBean.setWork(work);
                data.add(0, contentBean);
                SPUtils.getInstance().putString(GsonUtil.toJsonString(data), chatListKey);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns year.month.day. The +1 makes the 0-based Calendar.MONTH 1-based.
     */
    private String getDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Month and day are not zero-padded, so single-digit values are written with one digit.
        return year + "." + month + "." + day;
    }
}
