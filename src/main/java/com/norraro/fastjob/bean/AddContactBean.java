/*
 * Holds one contact string and one text string as a plain mutable pair; both stay null until their
 * setters run.
 */
package com.norraro.fastjob.bean;

public class AddContactBean {
    private String contact;
    private String text;

    public String getContact() {
        return contact;
    }

    public String getText() {
        return text;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setText(String text) {
        this.text = text;
    }
}
