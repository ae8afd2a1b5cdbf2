/*
 * Form-encoded request for one page of the find list. It carries the stored token, the fixed area
 * 北京市, and a page number passed as a string through setPage.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.SPUtils;

public class FindRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.main_find;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    private String token = SPUtils.getInstance().getString("","token");
    private String area = "北京市";
    private String page;

    public FindRequestApi setPage(String page) {
        this.page = page;
        return this;
    }
}
