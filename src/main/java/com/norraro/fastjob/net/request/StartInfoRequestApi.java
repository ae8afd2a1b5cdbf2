/*
 * Describes the form-encoded request to api/index/info that reports device and channel details.
 * Every value is gathered once in the constructor from AppUtils, Constants and App, so an instance
 * carries the device state read at construction time. The class has no setters, so nothing can be
 * changed afterwards.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.App;
import com.norraro.fastjob.Constants;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.AppUtils;

public class StartInfoRequestApi extends RequestServer implements IRequestApi {

    private String imei;
    private String androidid;
    private String chan_id;
    private String app_id;
    private String oaid;
    private String ua;
    private String ua2;
    private String ip;
    private String pv;
    private String pe;
    private String pt;
    private String os;
    private String idfa;

    public StartInfoRequestApi() {
        super();
        this.imei = AppUtils.getImei(App.getContext());
        this.androidid = AppUtils.getDeviceId(App.getContext());
        this.chan_id = Constants.getChannelId();
        this.app_id = Constants.getAppId();
        this.oaid = App.getOaid();
        this.ua = AppUtils.getSystemUserAgent();
        this.ua2 = AppUtils.getWebViewUserAgent(App.getContext());
        this.ip = AppUtils.getIp(App.getContext());
        this.pv = AppUtils.getPv();
        this.pe = AppUtils.getPe();
        this.pt = AppUtils.getPt();
        // os is fixed to "1", and idfa is always sent empty from this class.
        this.os = "1";
        this.idfa = "";
    }

    @Override
    public String getApi() {
        return "api/index/info";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
