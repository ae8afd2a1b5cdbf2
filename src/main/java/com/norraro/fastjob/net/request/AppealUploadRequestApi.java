/*
 * Describes a form-encoded request to the appeal endpoint. It sends appeal text and an image path,
 * both set through chainable setters, alongside the uid field.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.SPUtils;

public class AppealUploadRequestApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return Api.appeal;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
    /**
     * This request identifies the user by the stored login_id, read once at construction, rather than by token.
     */
    private String uid = SPUtils.getInstance().getString("", "login_id");

    private String img;
    private String content;

    public AppealUploadRequestApi setContent(String s) {
        content = s;
        return this;
    }

    /**
     * Stores the path string as given; nothing here reads the file or checks that it exists.
     */
    public AppealUploadRequestApi setImg(String path) {
        this.img = path;
        return this;

    }
}
