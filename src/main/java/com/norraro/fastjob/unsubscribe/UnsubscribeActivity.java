/*
 * Account cancellation screen. A link opens a dialog with the cancellation terms. The commit
 * button does anything only when the agreement checkbox is ticked: it then asks for confirmation,
 * calls SPUtils.putString with an empty string and "login_token", and opens LoginActivity.
 */
package com.norraro.fastjob.unsubscribe;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.databinding.ActivityUnsubscribeBinding;
import com.norraro.fastjob.login.LoginActivity;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.utils.Utils;
import com.norraro.fastjob.view.SweetAlertDialog;

public class UnsubscribeActivity extends BaseActivity<ActivityUnsubscribeBinding> {
    @Override
    public ActivityUnsubscribeBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityUnsubscribeBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tabLayout.toolbarTitle.setText("注销账号");
        // Tints the icon with the theme color at runtime, so the drawable's own color does not
        // decide how it looks.
        getBinding().ivUb.setColorFilter(ContextCompat.getColor(mContext, R.color.theme_color));
        getBinding().tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms are HTML paragraphs passed as the dialog message; their length is why
                // the dialog height is fixed below.
                String msg = "<p>[重要]在您注销您的帐号之前，请充分阅读、理解并同意下列事项:</p>" +
                        "<p>【特别提示】注销帐号为不可恢复的操作，除您已授权提供至第三方的信息以外，注销帐号后您将无法再使用本帐号或找回您浏览、关注、添加、绑定的任何内容或信息(即使您使用相同的手机号码再次注册使用)。" +
                        "请确保您所申请注销的帐号应当是您本人依照《用户服务协议》的约定创建并由本公司提供给您本人的帐号。" +
                        "您应当依照本公司规定的程序或网站上的提示注销帐号。建议您在注销前自行备份帐号相关的所有信息，并请确认与本帐号相关的所有服务均已进行妥善处理。" +
                        "注销完成后，本公司将删除您的个人信息或对其进行匿名化处理(法律法规另有规定的除外)。" +
                        "请您知悉并理解，根据相关法律法规规定，相关日志记录本公司将保留不少于6个月的时间。</p>" +
                        "<p>1. 我们对您注销帐号的决定深表遗憾。如果您仍决定继续进行帐号注销，您的帐号需同时满足以下条件:</p>" +
                        "<p>1.1 帐号处于安全状态:帐号处于正常使用状态，无被盗风险。</p>" +
                        "<p>1.2 帐号财产已结清， 没有未完成或存在争议的服务：帐号中没有资产、欠款、未结清的资金和虚拟权益;本帐号及通过本帐号接入的第三方中没有未完成或存在争议的服务。</p>" +
                        "<p>1.3 帐号权限解除:帐号已解除与第三方产品、网站授权登录或绑定关系。</p>" +
                        "<p>1.4 帐号无任何未结争议纠纷，包括投诉举报或被投诉举报。</p>" +
                        "<p>2. 帐号注销后，您将无法登录、使用本帐号登录，也将无法找回本账号中及与账号相关内容或信息，包括但不限于：</p>" +
                        "<p>2.1 个人已提交的身份信息、帐号信息、好友关系等信息。</p>" +
                        "<p>2.2 已发布的内容、评论、互动消息等内容数据。</p>" +
                        "<p>2.3 通过本帐号使用曾获得的资产或会员权益等财产性利益视为您同意放弃，将无法继续使用。您理解并同意，无法协助您重新恢复上述服务。</p>" +
                        "<p>2.4 帐号内余额、奖励、收益、交易记录等信息将被作废及删除。请确认帐号内无任何资产或虚拟权益，您曾获得的资产虚拟权益等财产性利益视为您同意放弃，将无法继续使用。您理解并同意，您将放弃相关资产或权益，无法协助您恢复上述服务，也无法找回帐号相关的任何内容或信息。</p>" +
                        "<p>3. 帐号注销将导致本公司终止为您提供服务，依《用户服务协议》和《隐私政策》等约定的双方权利义务终止，依法律法规另有规定、本页面其他条款另行约定不得终止的或依其性质不能终止的除外。</p>" +
                        "<p>4. 在您的帐号注销期间，如果您的帐号涉及争议纠纷，包括但不限于:投诉、举报、诉讼、仲裁、国家有权机关调查等，您理解并同意，本公司有权自行决定是否终止本帐号的注销而无需另行得到您的同意。</p>" +
                        "<p>5. 注销本帐号并不代表本帐号注销前的账户行为和相关责任得到豁免或减轻。</p>";
                new SweetAlertDialog.Builder(mContext)
                        .setTitle("注销协议")
                        .setMessage(msg)
                        .setViewHeight(Utils.dp2px(300))
                        .setPositiveButton("确定", new SweetAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                // Dismissing is the only action; reading the terms does not tick
                                // cbCheck.
                                dialog.dismiss();

                            }
                        }).show();
            }
        });
        getBinding().btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is the only gate; when it is unticked, a toast asks the user to
                // agree first and no dialog opens.
                if(getBinding().cbCheck.isChecked()){
                    new SweetAlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("您确定要注销此账号吗？")
                            .setPositiveButton("确认", new SweetAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, int which) {
                                    dialog.dismiss();
                                    // Passes the same argument pair that SplashActivity.toMain
                                    // gives to getString, whose emptiness test chooses
                                    // LoginActivity; this activity is not finished, so it stays in
                                    // the back stack beneath the login screen.
                                    SPUtils.getInstance().putString("","login_token");
                                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                                }
                            }).setNegativeButton("取消", new SweetAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }else{
                    ToastUtils.show("请先勾选同意注销协议");
                }
            }
        });
    }
}
