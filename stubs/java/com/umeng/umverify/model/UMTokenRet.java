// Stand-in for Umeng UMTokenRet, written for this project.
package com.umeng.umverify.model;

import com.google.gson.Gson;

/**
 * Gson fills code, msg and token by key.
 */
public class UMTokenRet {
    private String code, msg, token;

    public static UMTokenRet fromJson(String json) {
        return new Gson().fromJson(json, UMTokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
