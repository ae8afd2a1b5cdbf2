/*
 * Parses each HTTP answer into the caller's HttpData type and applies the envelope rules. A
 * non-2xx status becomes an IOException. Codes 2 and 3 post an EventBus event, and any code other
 * than 1 becomes a ResultException. Failures pass through unchanged.
 */
package com.norraro.fastjob.net;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.event.AccountAppealEvent;
import com.norraro.fastjob.event.ChangeInfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns answers into beans and checks the {code, msg, data} envelope of every answer.
 */
public class RequestHandler implements IRequestHandler {
    private final Gson gson = new Gson();

    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // The body is read in full before the status check, and an OkHttp body can be read only
        // once.
        String text = response.body().string();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // type is the target type the caller asked for; the result is used as an HttpData, so
        // every endpoint's bean must be one.
        HttpData<?> data = gson.fromJson(text, type);
        // Codes 2 and 3 post their event and then still reach the throw below, because neither
        // equals 1.
        if (data.getCode() == 2) {
            EventBus.getDefault().post(new ChangeInfoEvent());
        } else if (data.getCode() == 3) {
            EventBus.getDefault().post(new AccountAppealEvent());
        }
        if (data.getCode() != 1) {
            throw new ResultException(data.getMsg(), data);
        }
        return data;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        // Passes the failure on unchanged, with no wrapping or mapping.
        return e;
    }
}
