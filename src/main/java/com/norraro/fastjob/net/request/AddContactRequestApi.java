/*
 * Builds a form-encoded request to the add-contact endpoint. App and device identity (app id,
 * OAID, IMEI, Android id, os code) and the stored token are captured when the object is
 * constructed. The job id, type, contact and contact type are filled by chainable setters before
 * sending.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.App;
import com.norraro.fastjob.Constants;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.AppUtils;
import com.norraro.fastjob.utils.SPUtils;

public class AddContactRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.add_contact;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }


    private String token = SPUtils.getInstance().getString("","token");
    /**
     * Fixed to 北京市; no setter changes it.
     */
    private String area = "北京市";
    private String app_id = Constants.getAppId();
    private String oaid = App.getOaid();
    private String imei = AppUtils.getImei(App.getContext());
    private String androidid = AppUtils.getDeviceId(App.getContext());
    /**
     * os is always 1 in this class.
     */
    private String os = "1";
    private String idfa = "";       //这里是IOS的

    private String job_id; //职位id
    private String type;
    private String contact; //联系方式
    private String contact_type; //联系方式类型

    /**
     * Each setter returns this, so calls chain as new
     * AddContactRequestApi().setJob_id(id).setType(t). Fields that are never set remain null.
     */
    public AddContactRequestApi setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public AddContactRequestApi setContact_type(String contact_type) {
        this.contact_type = contact_type;
        return this;
    }

    public AddContactRequestApi setJob_id(String job_id) {
        this.job_id = job_id;
        return this;
    }

    public AddContactRequestApi setType(String type) {
        this.type = type;
        return this;
    }
}
