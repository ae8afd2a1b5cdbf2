/*
 * Requests a login verification code for a phone number. setPhone also stamps the current time and
 * a signature built from the phone and time, so it is the one call needed before sending.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.AppUtils;
import com.norraro.fastjob.utils.LogUtil;

public class LoginCodeRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.login_code;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    private String phone;
    private String times;
    private String sing;

    public LoginCodeRequestApi setPhone(String phone) {
        this.phone = phone;
        // The time and sign are recomputed on every setPhone call, so the signature always matches
        // the latest phone and timestamp. The sign value is also logged.
        times = AppUtils.getSystemTime();
        sing = AppUtils.getMD5Sign(phone, times);
        LogUtil.d("sing是多少" + sing);
        return this;
    }
}
