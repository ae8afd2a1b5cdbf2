/*
 * Updates the user's profile through the change_message endpoint. Six optional profile fields are
 * filled by chainable setters, and any left unset stay null. This class holds no token field.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;

public class InfoRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.change_message;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }


    private String name;
    private String school;
    private String sex;
    private String age;
    private String desc;
    private String avatar;

    public InfoRequestApi setAge(String age) {
        this.age = age;
        return this;
    }

    /**
     * Fills the avatar field with the value as given; no upload happens here.
     */
    public InfoRequestApi setImage(String avatar) {
        this.avatar = avatar;
        return this;
    }

    /**
     * Fills the desc field with the introduction text.
     */
    public InfoRequestApi setIntroduce(String desc) {
        this.desc = desc;
        return this;
    }

    public InfoRequestApi setName(String name) {
        this.name = name;
        return this;
    }

    public InfoRequestApi setSchool(String school) {
        this.school = school;
        return this;
    }

    public InfoRequestApi setSex(String sex) {
        this.sex = sex;
        return this;
    }
}
