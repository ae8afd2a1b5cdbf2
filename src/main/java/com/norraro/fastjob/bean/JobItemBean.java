/*
 * Summarises one job for a list with id, title, uid, gsname, gsimg, company, ment_type and price,
 * all nullable Strings with plain accessors. Unlike JobDetailBean it does not implement
 * Serializable and has no nested records, so it cannot be used where Java serialization of the
 * object is required.
 */
package com.norraro.fastjob.bean;

public class JobItemBean {
    private String id;
    private String title;
    private String uid;
    private String gsname;
    private String gsimg;
    private String company;
    private String ment_type;
    /**
     * Held as text, like JobDetailBean's price, so any numeric use needs parsing first.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMent_type() {
        return ment_type;
    }

    public void setMent_type(String ment_type) {
        this.ment_type = ment_type;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getGsimg() {
        return gsimg;
    }

    public String getGsname() {
        return gsname;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setGsimg(String gsimg) {
        this.gsimg = gsimg;
    }

    public void setGsname(String gsname) {
        this.gsname = gsname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
