// Stand-in for the EasyHttp library's IRequestHandler, written for this project.
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);
}
