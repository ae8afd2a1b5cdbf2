/*
 * Describes the form-encoded POST to api/job/list that fetches one page of job listings. The
 * constructor fills in the app id, the device IP and an is_az flag, and leaves the filter fields
 * as empty strings. Callers then chain the setters before handing the object to EasyHttp, as the
 * search screen does with page and either search or position_id.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.App;
import com.norraro.fastjob.Constants;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.AppUtils;

public class MainListRequestApi extends RequestServer implements IRequestApi {

    private String app_id;
    private String is_az;
    private String search;
    private String page;
    private String position_id;
    private String module_id;
    private String ip;
    private String os;

    public MainListRequestApi() {
        super();
        this.app_id = Constants.getAppId();
        // Set to "0" when AppUtils reports an emulator and to "1" otherwise.
        this.is_az = AppUtils.isEmulator(App.getContext()) ? "0" : "1";
        this.search = "";
        this.page = "";
        this.position_id = "";
        this.module_id = "";
        this.ip = AppUtils.getIp(App.getContext());
        this.os = "1";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "api/job/list";
    }

    /**
     * Each setter returns this, so calls chain as in api.setPage(page + "").
     */
    public MainListRequestApi setPage(String page) {
        this.page = page;
        return this;
    }
    public MainListRequestApi setSearch(String search) {
        this.search = search;
        return this;
    }
    /**
     * Writes module_id; there is no field named uid.
     */
    public MainListRequestApi setUid(String uid) {
        this.module_id = uid;
        return this;
    }
    public MainListRequestApi setPositionid(String position_id) {
        this.position_id = position_id;
        return this;
    }

}
