/*
 * Holds a configuration record made of per-platform url, title, description and version strings,
 * share settings, many short-named String settings and four lists of nested records. Every value
 * is a String except the lists and UserInfosDTO.select, so flags must be compared as text. The
 * outer class and all four nested types implement Serializable. Because the nested types are
 * static, each can be created without an outer instance.
 */
package com.norraro.fastjob.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserConfigBean implements Serializable {

    /**
     * ios_url, ios_title, ios_desc and ios_version form one platform's set, and the android_
     * fields form the other. None are compared or checked here, so the version strings stay
     * unparsed.
     */
    private String ios_url;
    /**
     * xrw, zjgl, xszn, cmgl, hdgl, wdbz, gywm and wqgl are plain strings with matching accessors,
     * and this class gives them no further meaning.
     */
    private String xrw;
    private String zjgl;
    private String call;
    private String ios_title;
    private String ios_desc;
    private String android_url;
    private String android_title;
    private String android_desc;
    private String ios_version;
    private String android_version;
    /**
     * Kept as text, and nothing here parses it as a date or time.
     */
    private String update_time;
    private String shou_member;
    private String xszn;
    private String cmgl;
    private String hdgl;
    private String wdbz;
    private String gywm;
    /**
     * is_sh with is_sh_msg, like is_tk with tk_con, pairs a text flag with a text message. The
     * class does not tie each pair together, so a caller reads both.
     */
    private String is_sh;
    private String wqgl;
    /**
     * share_img, share_title and share_describe are three separate strings, and the class does not
     * check that they are set together.
     */
    private String share_img;
    private String share_describe;
    private String is_tk;
    private String tk_con;
    private String pay_msg;
    private String share_title;
    /**
     * Unlike the snake_case fields, showAdType keeps camel case, so its accessors are
     * getShowAdType and setShowAdType.
     */
    private String showAdType;
    private String is_sh_msg;
    private String id;
    @SerializedName("class")
    private List<ClassDTO> classX;
    /**
     * Each list stays null until its setter runs. Each setter keeps the caller's list instead of
     * copying it, so later edits to that list show through here.
     */
    private List<LbClassDTO> lbClass;
    private List<UserInfosDTO> userInfos;
    /**
     * Writing this object with Java serialization also writes these lists, so both the list
     * objects and their elements must be Serializable. The four nested DTO types implement it.
     */
    private List<AdsenseDTO> adsense;

    public String getIos_url() {
        return ios_url;
    }

    public String getXrw() {
        return xrw;
    }

    public String getZjgl() {
        return zjgl;
    }

    public String getCall() {
        return call;
    }

    public String getIos_title() {
        return ios_title;
    }

    public String getIos_desc() {
        return ios_desc;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getAndroid_title() {
        return android_title;
    }

    public String getAndroid_desc() {
        return android_desc;
    }

    public String getIos_version() {
        return ios_version;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getShou_member() {
        return shou_member;
    }

    public String getXszn() {
        return xszn;
    }

    public String getCmgl() {
        return cmgl;
    }

    public String getHdgl() {
        return hdgl;
    }

    public String getWdbz() {
        return wdbz;
    }

    public String getGywm() {
        return gywm;
    }

    public String getIs_sh() {
        return is_sh;
    }

    public String getWqgl() {
        return wqgl;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_describe() {
        return share_describe;
    }

    public String getIs_tk() {
        return is_tk;
    }

    public String getTk_con() {
        return tk_con;
    }

    public String getPay_msg() {
        return pay_msg;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShowAdType() {
        return showAdType;
    }

    public String getIs_sh_msg() {
        return is_sh_msg;
    }

    public String getId() {
        return id;
    }

    public List<ClassDTO> getClassX() {
        return classX;
    }

    public List<LbClassDTO> getLbClass() {
        return lbClass;
    }

    public List<UserInfosDTO> getUserInfos() {
        return userInfos;
    }

    public List<AdsenseDTO> getAdsense() {
        return adsense;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public void setXrw(String xrw) {
        this.xrw = xrw;
    }

    public void setZjgl(String zjgl) {
        this.zjgl = zjgl;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public void setIos_title(String ios_title) {
        this.ios_title = ios_title;
    }

    public void setIos_desc(String ios_desc) {
        this.ios_desc = ios_desc;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setAndroid_title(String android_title) {
        this.android_title = android_title;
    }

    public void setAndroid_desc(String android_desc) {
        this.android_desc = android_desc;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setShou_member(String shou_member) {
        this.shou_member = shou_member;
    }

    public void setXszn(String xszn) {
        this.xszn = xszn;
    }

    public void setCmgl(String cmgl) {
        this.cmgl = cmgl;
    }

    public void setHdgl(String hdgl) {
        this.hdgl = hdgl;
    }

    public void setWdbz(String wdbz) {
        this.wdbz = wdbz;
    }

    public void setGywm(String gywm) {
        this.gywm = gywm;
    }

    public void setIs_sh(String is_sh) {
        this.is_sh = is_sh;
    }

    public void setWqgl(String wqgl) {
        this.wqgl = wqgl;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setShare_describe(String share_describe) {
        this.share_describe = share_describe;
    }

    public void setIs_tk(String is_tk) {
        this.is_tk = is_tk;
    }

    public void setTk_con(String tk_con) {
        this.tk_con = tk_con;
    }

    public void setPay_msg(String pay_msg) {
        this.pay_msg = pay_msg;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShowAdType(String showAdType) {
        this.showAdType = showAdType;
    }

    public void setIs_sh_msg(String is_sh_msg) {
        this.is_sh_msg = is_sh_msg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClassX(List<ClassDTO> classX) {
        this.classX = classX;
    }

    public void setLbClass(List<LbClassDTO> lbClass) {
        this.lbClass = lbClass;
    }

    public void setUserInfos(List<UserInfosDTO> userInfos) {
        this.userInfos = userInfos;
    }

    public void setAdsense(List<AdsenseDTO> adsense) {
        this.adsense = adsense;
    }

    /**
     * A static nested class, so it can be built with new UserConfigBean.UserInfosDTO() and holds
     * no reference to an outer UserConfigBean, unlike the inner classes in GetTokenBean and
     * JobDetailBean.
     */
    public static class UserInfosDTO implements Serializable{
        private String id;
        private String img;
        private String bjimg;
        private String name;
        /**
         * num is text like the other fields here, so converting it to a number is the caller's
         * job.
         */
        private String num;
        /**
         * The only int in these records, it reads 0 until setSelect runs, so an unset value looks
         * the same as a stored 0.
         */
        private int select;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getBjimg() {
            return bjimg;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public int getSelect() {
            return select;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setBjimg(String bjimg) {
            this.bjimg = bjimg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }

    /**
     * Each entry has its own id and a pid string. pid is stored as given, and no code here
     * resolves it to another entry.
     */
    public static class ClassDTO implements Serializable{
        private String id;
        private String title;
        private String logo;
        private String pid;
        /**
         * create_time is text, as in AdsenseDTO, and no parsing happens here.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getPid() {
            return pid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * Holds an id, title and img string for one lbClass entry, with no links to the other lists.
     */
    public static class LbClassDTO implements Serializable{
        private String id;
        private String title;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Each adsense entry has img, url, title, job_id, type, status and is_csj strings plus create
     * and update times. Nothing here checks that url or job_id is set for a given type.
     */
    public static class AdsenseDTO implements Serializable{
        private String id;
        private String img;
        private String url;
        private String title;
        private String job_id;
        /**
         * type, status and is_csj are free text, and this class does not limit which values they
         * take.
         */
        private String type;
        private String status;
        private String create_time;
        private String update_time;
        private String is_csj;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getJob_id() {
            return job_id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getIs_csj() {
            return is_csj;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setIs_csj(String is_csj) {
            this.is_csj = is_csj;
        }
    }
}
