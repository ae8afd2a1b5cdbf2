/*
 * Form-encoded request for the user's collected jobs. The user is identified only by the token
 * read from SPUtils when the object is created.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.SPUtils;

public class CollectRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.my_collect;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    private String token = SPUtils.getInstance().getString("", "token");
}
