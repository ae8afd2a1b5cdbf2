package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;

/**
 * Fetches the freeze details of the account; it sends no parameters.
 */
public class AppealRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.get_appeal;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
