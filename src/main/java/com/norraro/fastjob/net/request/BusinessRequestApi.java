/*
 * Form-encoded request to the business endpoint carrying free text and a user id. It reads no
 * token, so the caller supplies user_id through setUserid.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;

public class BusinessRequestApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return Api.business;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    private String content;
    private String user_id;

    /**
     * Stores the text in the content field, even though the setter name differs from the field
     * name.
     */
    public BusinessRequestApi setText(String text) {
        this.content = text;
        return this;
    }

    public BusinessRequestApi setUserid(String userid) {
        this.user_id = userid;
        return this;
    }
}
