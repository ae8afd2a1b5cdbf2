/*
 * Form-encoded login that uses a verification token from outside the app. setYmtoken stores the
 * caller's token in the token field, unlike the requests that read their token from SPUtils.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;

public class LoginUmRequestApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return Api.login_youmeng;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    private String token;

    public LoginUmRequestApi setYmtoken(String token) {
        this.token = token;
        return this;

    }
}
