package com.norraro.fastjob.bean;

/**
 * The uploaded file's URL.
 */
public class UploadBean {
    private String data;

    public String getData() {
        return data;
    }
}
