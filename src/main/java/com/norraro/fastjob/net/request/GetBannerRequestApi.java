/*
 * Form-encoded request to the banner endpoint. It declares no fields, so only the path and body
 * type define it.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;

public class GetBannerRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.get_banner;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
