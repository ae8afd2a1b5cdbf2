/*
 * Record with id, title, desc and img strings, exposed through getters only, with no setters.
 */
package com.norraro.fastjob.bean;

public class FindBean {
    private String id;
    private String title;
    private String desc;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
