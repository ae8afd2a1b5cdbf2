/*
 * Holds a phone string, readable only through its getter.
 */
package com.norraro.fastjob.bean;

public class LoginUmBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
