/*
 * Requests one job's details. getApi() appends the job id as a query parameter, while the emulator
 * flag, app id, token and area are captured as fields at construction.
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

public class DetailRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        // Reads job_id at call time, so setJob_id must come first; if it was never set,
        // concatenation yields api/job/detail?id=null. Id 42 gives api/job/detail?id=42, and the
        // id is not URL-encoded.
        return Api.detail+"?id="+job_id;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }



    /**
     * This is 0 when AppUtils reports an emulator and 1 otherwise.
     */
    private String is_az  = AppUtils.isEmulator(App.getContext()) ? "0" : "1";
    private String app_id = Constants.getAppId();
    private String token = SPUtils.getInstance().getString("", "token");
    private String area = "北京市";

    private String job_id;

    public DetailRequestApi setJob_id(String jobid) {
        this.job_id = jobid;
        return this;
    }
}
