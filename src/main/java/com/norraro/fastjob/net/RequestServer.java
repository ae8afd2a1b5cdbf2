package com.norraro.fastjob.net;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.Constants;

/**
 * Default server for every request: our own API host, form bodies.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return Constants.getDomain();
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
