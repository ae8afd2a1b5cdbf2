/*
 * Form-encoded request for the user's contact records. It carries only the stored login token,
 * which is read when the object is constructed.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.SPUtils;

public class ContactRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.my_contact;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }



    private String token = SPUtils.getInstance().getString("", "token");
}
