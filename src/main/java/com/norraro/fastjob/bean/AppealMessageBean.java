/*
 * Carries four String values for an appeal message: phone, times, update_time and reason, each
 * null until set. The times and update_time values stay as text here, so any number or date
 * parsing is left to the caller.
 */
package com.norraro.fastjob.bean;

public class AppealMessageBean {
    private String phone;
    private String times;
    private String update_time;
    private String reason;

    public String getPhone() {
        return phone;
    }

    public String getReason() {
        return reason;
    }

    public String getTimes() {
        return times;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
