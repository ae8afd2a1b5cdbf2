/*
 * Tag record with id and title strings, read-only through getters.
 */
package com.norraro.fastjob.bean;

public class TagsBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
