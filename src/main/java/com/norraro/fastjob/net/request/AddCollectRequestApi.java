/*
 * Describes a form-encoded request to the add-collect endpoint. It carries the stored login token
 * and a job id set through a chainable setter.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.SPUtils;

public class AddCollectRequestApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return Api.add_collect;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
    /**
     * Read from SPUtils when the object is built, so a request created before login carries
     * whatever token was stored at that moment.
     */
    private String token = SPUtils.getInstance().getString("", "token");


    private String job_id; //职位id

    public AddCollectRequestApi setJob_id(String job_id) {
        this.job_id = job_id;
        return this;
    }
}
