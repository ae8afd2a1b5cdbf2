/*
 * Banner record with id, type, urls and image strings; only getters exist, so nothing here writes
 * the fields.
 */
package com.norraro.fastjob.bean;

public class BannerBean {
    private String id;
    private String type;
    private String urls;
    private String image;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrls() {
        return urls;
    }

    public String getImage() {
        return image;
    }
}
