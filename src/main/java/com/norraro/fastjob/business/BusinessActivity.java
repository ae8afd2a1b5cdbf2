/*
 * Collects a free-text description and posts it with the stored login id through
 * BusinessRequestApi, closing the screen once the request succeeds. The submit click handler is
 * the only caller of uploadInfo: an empty description shows the field's own hint as a toast and
 * sends nothing.
 */
package com.norraro.fastjob.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.databinding.ActivityBusinessBinding;
import com.norraro.fastjob.net.request.BusinessRequestApi;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.utils.StringUtils;

public class BusinessActivity extends BaseActivity<ActivityBusinessBinding> {
    @Override
    public ActivityBusinessBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBusinessBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题处理
        getBinding().tabLayout.toolbarTitle.setText("商务合作");
        getBinding().btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(getBinding().etDesc.getText().toString())) {
                    ToastUtils.show(getBinding().etDesc.getHint());
                    return;
                }
                uploadInfo();
            }
        });
    }

    private void uploadInfo(){
        EasyHttp.post(this)
                .api(new BusinessRequestApi()
                        .setText(getBinding().etDesc.getText().toString().trim())
                        .setUserid(SPUtils.getInstance().getString("", "login_id")))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {
                        try {
                            ToastUtils.show("提交成功");
                            // finish is reached only from onSucceed, so on failure this screen
                            // stays open with the typed text still in the field.
                            finish();
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
