/*
 * Form-encoded login request. The code and phone come from chainable setters. The device
 * identifiers, stored token, os code 1, empty idfa, and the channel and app ids are all captured
 * when the object is constructed.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.App;
import com.norraro.fastjob.Constants;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.AppUtils;
import com.norraro.fastjob.utils.SPUtils;

public class LoginRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.login_in;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }


    private String code;
    private String phone;
    /**
     * These identifiers are read once in field initializers, so each new object picks up the
     * values current at the time it is created.
     */
    private String imei = AppUtils.getImei(App.getContext());
    private String androidid = AppUtils.getDeviceId(App.getContext());
    private String token = SPUtils.getInstance().getString("", "token");
    private String os = "1";
    private String idfa = "";
    private String chan_id = Constants.getChannelId(); //渠道id
    private String app_id = Constants.getAppId();
    private String oaid = App.getOaid();

    public LoginRequestApi setCode(String code) {
        this.code = code;
        return this;
    }

    public LoginRequestApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
