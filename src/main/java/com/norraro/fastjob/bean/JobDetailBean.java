/*
 * Holds the full details of one job posting: title, price, sex, content, contact fields, address,
 * join and copy values, a list of user avatar strings and a nested business record. Every scalar
 * is a String, including counts and yes/no style values, so callers parse or compare text
 * themselves. Both the class and its nested BusinessBean implement Serializable, so an instance
 * can be written out whole.
 */
package com.norraro.fastjob.bean;

import java.io.Serializable;
import java.util.List;

public class JobDetailBean implements Serializable {
    private String id;
    private String title;
    private String price;
    private String sex;
    private String content;
    private String contact;
    private String contact_type;
    private String contact_type_msg;
    /**
     * bus_id and company here are separate from the same-named fields in business, and nothing in
     * this class keeps the two copies in step.
     */
    private String bus_id;
    private String address;
    private String login_cpoy;
    private String join_cpoy;
    /**
     * A count held as text, so an empty or non-numeric value would fail Integer.parseInt if a
     * caller converts it.
     */
    private String join_num;
    private String ment_type;
    private String is_join;
    private String company;
    /**
     * is_favourite, like is_join and is_copy, is a flag in String form. Its value is not checked
     * here, so any string passes through the setter.
     */
    private String is_favourite;
    private String is_copy;
    private String copy_msg;
    /**
     * Stays null until setUser_avatar runs, so callers must null-check before iterating. The
     * setter keeps the caller's list itself, so later changes to that list show through here.
     */
    private List<String> user_avatar;
    private BusinessBean business;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_type() {
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public String getBus_id() {
        return bus_id;
    }

    public void setBus_id(String bus_id) {
        this.bus_id = bus_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogin_cpoy() {
        return login_cpoy;
    }

    public void setLogin_cpoy(String login_cpoy) {
        this.login_cpoy = login_cpoy;
    }

    public String getJoin_cpoy() {
        return join_cpoy;
    }

    public void setJoin_cpoy(String join_cpoy) {
        this.join_cpoy = join_cpoy;
    }

    public String getMent_type() {
        return ment_type;
    }

    public void setMent_type(String ment_type) {
        this.ment_type = ment_type;
    }

    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getContact_type_msg() {
        return contact_type_msg;
    }

    public void setContact_type_msg(String contact_type_msg) {
        this.contact_type_msg = contact_type_msg;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(String is_favourite) {
        this.is_favourite = is_favourite;
    }

    public List<String> getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(List<String> user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public String getIs_copy() {
        return is_copy;
    }

    public void setIs_copy(String is_copy) {
        this.is_copy = is_copy;
    }

    public String getCopy_msg() {
        return copy_msg;
    }

    public void setCopy_msg(String copy_msg) {
        this.copy_msg = copy_msg;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    /**
     * A non-static inner class: each BusinessBean holds a hidden reference to its enclosing
     * JobDetailBean. Serializing one therefore also writes that outer object, which succeeds only
     * because JobDetailBean is Serializable as well.
     */
    public class BusinessBean implements Serializable {
        private String bus_id;
        private String avatars;
        private String company;

        public String getBus_id() {
            return bus_id;
        }

        public void setBus_id(String bus_id) {
            this.bus_id = bus_id;
        }

        public String getAvatars() {
            return avatars;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
