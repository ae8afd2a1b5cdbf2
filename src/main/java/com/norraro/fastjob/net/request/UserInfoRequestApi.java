/*
 * Describes a form request to api/users/info that declares no fields, so it adds no parameters of
 * its own.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.RequestServer;

public class UserInfoRequestApi extends RequestServer implements IRequestApi {

    public UserInfoRequestApi() {
        super();
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "api/users/info";
    }

}
