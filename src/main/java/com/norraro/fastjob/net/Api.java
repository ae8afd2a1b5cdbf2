/*
 * Holds the server endpoint paths as interface constants, which Java makes public, static and
 * final. The two agreement entries are full URLs built from Constants.getDomain(). Every other
 * entry is a relative path that the request classes return from getApi().
 */
package com.norraro.fastjob.net;

import com.norraro.fastjob.Constants;

public interface Api {
    boolean isOldVersion = false;

    /**
     * These are computed once when the interface is initialized, so a later change to the domain
     * does not update them.
     */
    String user_agreement = Constants.getDomain() + "api/config/user_agreement";
    String private_agreement = Constants.getDomain() + "api/config/privacy_agreement";

    String start_info = "api/index/info";
    String get_banner = "api/index/banner";
    String job_module = "api/job/module";
    String get_tags = "api/job/position";
    String get_appeal_rule = "api/Agreement/ssgz";
    String get_appeal = "api/User/getAppeal";
    String appeal = "api/User/appeal";
    String get_banner_add = "api/weather/addAd";

    String detail = "api/job/detail";//详情
    String add_contact = "api/job/join";//添加联系
    String my_collect = "api/users/favourite";
    String add_collect = "api/Job/collect";
    String delete_collect = "api/Job/delCollect";
    String post_copy = "api/job/copy";
    String business = "api/users/addSwhz";

    String my_contact = "api/users/join";
    String login_code = "api/login/get_code";
    String login_in = "api/login/login";
    String load_pic = "api/users/avatar";
    String change_message = "api/users/update";
    String user_info = "api/users/info";
    String main_find = "api/job/choice_list";
    String user_config = "api/user/config";
    String main_start = "api/job/list";
    String choiceness_list = "api/job/choice";
    String login_youmeng = "api/login/verifys"; //友盟登录
}
