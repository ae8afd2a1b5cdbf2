/*
 * User profile record with id, name, sex, desc, school, age and avatar, all strings with getters
 * only.
 */
package com.norraro.fastjob.bean;

public class UserInfoBean {
    private String id;
    private String name;
    private String sex;
    private String desc;
    private String school;
    /**
     * age is held as a String, not a number, so any arithmetic needs parsing first.
     */
    private String age;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getDesc() {
        return desc;
    }

    public String getSchool() {
        return school;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }
}
