// Stand-in for the EasyHttp library's IRequestServer, written for this project.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {
    String getHost();

    BodyType getBodyType();
}
