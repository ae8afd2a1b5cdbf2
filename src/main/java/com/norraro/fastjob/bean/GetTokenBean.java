/*
 * Pairs a token string with a UserInfos holder for user, channel and click ids plus a campagin_id
 * string.
 */
package com.norraro.fastjob.bean;

public class GetTokenBean {
    private String token;
    private UserInfos userInfos;

    public String getToken() {
        return token;
    }

    public UserInfos getUserInfos() {
        return userInfos;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfos(UserInfos userInfos) {
        this.userInfos = userInfos;
    }

    /**
     * A non-static inner class, so code that creates one with new needs an enclosing GetTokenBean
     * instance, as in outer.new UserInfos().
     */
    public class UserInfos {
        /**
         * Unlike the ids below, this is kept as a String. The int ids read 0 until set, which
         * cannot be told apart from a real zero.
         */
        private String campagin_id;
        //用户id
        private int id;
        //渠道id
        private int chan_id;
        //点击id
        private int chan_click_id;

        public String getCampagin_id() {
            return campagin_id;
        }

        public void setCampagin_id(String campagin_id) {
            this.campagin_id = campagin_id;
        }

        public int getChan_click_id() {
            return chan_click_id;
        }

        public void setChan_click_id(int chan_click_id) {
            this.chan_click_id = chan_click_id;
        }

        public int getChan_id() {
            return chan_id;
        }

        public void setChan_id(int chan_id) {
            this.chan_id = chan_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }

}
