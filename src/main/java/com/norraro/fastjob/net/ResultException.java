package com.norraro.fastjob.net;

import com.norraro.fastjob.bean.HttpData;

/**
 * A server answer whose code is not 1; the message is the answer's msg.
 */
public class ResultException extends Exception {
    private final HttpData<?> data;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        this.data = data;
    }

    public HttpData<?> getHttpData() {
        return data;
    }
}
