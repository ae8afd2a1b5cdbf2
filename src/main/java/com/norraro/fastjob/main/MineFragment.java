/*
 * Shows the user's avatar, name and phone from SPUtils and sends taps on eight rows and buttons to
 * other screens. initData fills the views from stored values first. Each onResume then posts
 * UserInfoRequestApi, writes the returned fields back to SPUtils and refills the views, so cached
 * values show until the response arrives. The exit button asks for confirmation before clearing
 * the stored login token.
 */
package com.norraro.fastjob.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseFragment;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.UserInfoBean;
import com.norraro.fastjob.business.BusinessActivity;
import com.norraro.fastjob.collect.CollectActivity;
import com.norraro.fastjob.contact.ContactActivity;
import com.norraro.fastjob.databinding.FragmentMineBinding;
import com.norraro.fastjob.info.InfoActivity;
import com.norraro.fastjob.login.LoginActivity;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.request.UserInfoRequestApi;
import com.norraro.fastjob.unsubscribe.UnsubscribeActivity;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.view.SweetAlertDialog;
import com.norraro.fastjob.web.WebActivity;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {
    @Override
    protected FragmentMineBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    protected void initPrepare() {
        getBinding().tabLayout.toolbarImageLeft.setVisibility(View.GONE);
        getBinding().tabLayout.toolbarTitle.setText("我的");

        // Every row uses this fragment as its listener, so onClick must have a case for each id
        // registered here.
        getBinding().llWdbm.setOnClickListener(this);
        getBinding().llWdsc.setOnClickListener(this);
        getBinding().llWdxx.setOnClickListener(this);
        getBinding().llSwhz.setOnClickListener(this);
        getBinding().llYhxy.setOnClickListener(this);
        getBinding().llYsxy.setOnClickListener(this);
        getBinding().llZxzh.setOnClickListener(this);
        getBinding().btExit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id without a case does nothing.
        switch (v.getId()) {
            case R.id.ll_wdbm:
                mContext.startActivity(new Intent(mContext, ContactActivity.class));
                break;
            case R.id.ll_wdsc:
                mContext.startActivity(new Intent(mContext, CollectActivity.class));
                break;
            case R.id.ll_wdxx:
                mContext.startActivity(new Intent(mContext, InfoActivity.class));
                break;
            case R.id.ll_swhz://商务合作
                mContext.startActivity(new Intent(mContext, BusinessActivity.class));

                break;
            case R.id.ll_yhxy:
                // Both agreement rows open WebActivity with a title and a URL constant from Api.
                WebActivity.start(mContext, "用户协议", Api.user_agreement);
                break;
            case R.id.ll_ysxy:
                WebActivity.start(mContext, "隐私协议", Api.private_agreement);
                break;
            case R.id.ll_zxzh://注销账号
                mContext.startActivity(new Intent(mContext, UnsubscribeActivity.class));
                break;
            case R.id.bt_exit:
                new SweetAlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("确定要退出当前账号吗？")
                        .setPositiveButton("确认", new SweetAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {

                                dialog.dismiss();

                                // Overwrites the stored login token with an empty string and then
                                // opens LoginActivity. This fragment does not finish its activity,
                                // and the other stored login_* values are left as they are.
                                SPUtils.getInstance().putString("", "login_token");
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }

                        }).setNegativeButton("取消", new SweetAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        postUserInfo();
    }

    /**
     * Any exception while loading or binding is swallowed, leaving whatever the views already
     * showed. postUserInfo does not write login_phone, so the phone shown stays the value that was
     * stored before.
     */
    private void setData() {
        try {
            Glide.with(this)
                    .load(SPUtils.getInstance().getString("", "login_image"))
                    .into(getBinding().ivHead);
            getBinding().tvName.setText(SPUtils.getInstance().getString("", "login_name"));
            getBinding().tvPhone.setText(SPUtils.getInstance().getString("", "login_phone"));
        } catch (Exception e) {
        }

    }

    /**
     * Null fields are stored as "", so each key always gets a string. If data.getData() is null,
     * the first write throws and nothing is stored. setData still runs after the try block, so the
     * views show the older stored values. onFail only defers to the base callback, so cached
     * values stay on screen.
     */
    private void postUserInfo() {
        EasyHttp.post(MineFragment.this)
                .api(new UserInfoRequestApi())
                .request(new HttpCallback<HttpData<UserInfoBean>>(MineFragment.this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(HttpData<UserInfoBean> data) {

                        try {
                            SPUtils.getInstance().putString(data.getData().getId() == null ? "" : data.getData().getId(), "login_id");
                            SPUtils.getInstance().putString(data.getData().getName() == null ? "" : data.getData().getName(), "login_name");
                            SPUtils.getInstance().putString(data.getData().getSex() == null ? "" : data.getData().getSex(), "login_sex");
                            SPUtils.getInstance().putString(data.getData().getDesc() == null ? "" : data.getData().getDesc(), "login_introduce");
                            SPUtils.getInstance().putString(data.getData().getSchool() == null ? "" : data.getData().getSchool(), "login_school");
                            SPUtils.getInstance().putString(data.getData().getAge() == null ? "" : data.getData().getAge(), "login_age");
                            // The avatar is stored under login_image, the key setData loads into
                            // ivHead.
                            SPUtils.getInstance().putString(data.getData().getAvatar() == null ? "" : data.getData().getAvatar(), "login_image");
                        } catch (Exception e) {
                        }
                        setData();
                    }

                });
    }
}
