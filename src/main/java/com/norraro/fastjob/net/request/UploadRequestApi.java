/*
 * Describes the form request to api/users/avatar that carries one image file, which is given at
 * construction and can be replaced through the chaining setter.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.RequestServer;

import java.io.File;

public class UploadRequestApi extends RequestServer implements IRequestApi {

    private File image;

    public UploadRequestApi(File image) {
        super();
        this.image = image;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "api/users/avatar";
    }

    /**
     * Returns this so the replacement can be chained while building the request.
     */
    public UploadRequestApi setFile(File image) {
        this.image = image;
        return this;
    }

}
