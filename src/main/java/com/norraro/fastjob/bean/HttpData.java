package com.norraro.fastjob.bean;

/**
 * Every server answer: {"code": int, "msg": string, "data": ...}; code 1 is success.
 */
public class HttpData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
