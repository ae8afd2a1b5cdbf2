package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;

/**
 * Fetches the app config (companies, help pages); it sends no parameters.
 */
public class UserConfigRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.user_config;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
