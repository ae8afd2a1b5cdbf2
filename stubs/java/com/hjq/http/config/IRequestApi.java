// Stand-in for the EasyHttp library's IRequestApi, written for this project.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
