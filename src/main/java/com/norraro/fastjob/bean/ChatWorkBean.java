/*
 * Describes a job card attached to a chat entry, with company image and name, contact and
 * contacttype, copyphone1 and copyphone2, jobid, money and money_type, name, province and
 * workname. Every field is a nullable String with a plain getter and setter, so nothing is checked
 * or converted here. It must remain Serializable because ChatRoomBean, which is serialized, keeps
 * one in its work field.
 */
package com.norraro.fastjob.bean;

import java.io.Serializable;

public class ChatWorkBean implements Serializable {
    private String companyimage;
    private String companyname;
    private String contact;
    private String contacttype;
    private String copyphone1;
    private String copyphone2;
    /**
     * Kept as a String even though it identifies a job, so comparisons must use equals rather than
     * ==.
     */
    private String jobid;
    /**
     * Held as text together with money_type, so any arithmetic or formatting on the amount needs
     * parsing by the caller first.
     */
    private String money;
    private String money_type;
    private String name;
    private String province;
    private String workname;

    public String getCompanyimage() {
        return companyimage;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getContact() {
        return contact;
    }

    public String getContacttype() {
        return contacttype;
    }

    public String getCopyphone1() {
        return copyphone1;
    }

    public String getCopyphone2() {
        return copyphone2;
    }

    public String getJobid() {
        return jobid;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_type() {
        return money_type;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getWorkname() {
        return workname;
    }

    public void setCompanyimage(String companyimage) {
        this.companyimage = companyimage;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContacttype(String contacttype) {
        this.contacttype = contacttype;
    }

    public void setCopyphone1(String copyphone1) {
        this.copyphone1 = copyphone1;
    }

    public void setCopyphone2(String copyphone2) {
        this.copyphone2 = copyphone2;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setWorkname(String workname) {
        this.workname = workname;
    }
}
