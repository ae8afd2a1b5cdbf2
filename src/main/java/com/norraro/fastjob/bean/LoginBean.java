/*
 * Holds the access_token string, readable only through its getter.
 */
package com.norraro.fastjob.bean;

public class LoginBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
