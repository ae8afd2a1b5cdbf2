/*
 * Form-encoded request to the job-module endpoint with no fields of its own, so only the path and
 * body type define it.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;

public class JobModuleRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.job_module;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

}
