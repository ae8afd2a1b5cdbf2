/*
 * Form-encoded request for the choice list. It carries an id, the device IP captured at
 * construction, and a page number.
 */
package com.norraro.fastjob.net.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.BodyType;
import com.norraro.fastjob.App;
import com.norraro.fastjob.net.Api;
import com.norraro.fastjob.net.RequestServer;
import com.norraro.fastjob.utils.AppUtils;

public class ChoicenessListRequestApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return Api.choiceness_list;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }



    /**
     * Starts as an empty string, so a request built without setFxid carries an empty id rather
     * than null.
     */
    private String id = "";
    private String ip = AppUtils.getIp(App.getContext());

    private String page;

    /**
     * Writes the id field despite its name, and returns this for chaining.
     */
    public ChoicenessListRequestApi setFxid(String id) {
        this.id = id;
        return this;
    }

    public ChoicenessListRequestApi setPage(String page) {
        this.page = page;
        return this;
    }
}
