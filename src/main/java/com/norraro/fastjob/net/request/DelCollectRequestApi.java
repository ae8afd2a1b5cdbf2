/*
 * Form-encoded request that removes a job from the user's collection. The stored token identifies
 * the user and setJob_id names the job, in the same shape as the add-collect request.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.SPUtils;

public class DelCollectRequestApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return Api.delete_collect;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
    private String token = SPUtils.getInstance().getString("", "token");

    private String job_id;

    public DelCollectRequestApi setJob_id(String job_id) {
        this.job_id = job_id;
        return this;
    }
}
