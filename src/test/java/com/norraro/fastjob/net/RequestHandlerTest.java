/*
 * Feeds RequestHandler.requestSucceed hand-made HTTP 200 responses and checks what it makes of
 * each code. Code 1 returns the parsed data and posts nothing. Codes 2 and 3 throw ResultException
 * and post their event on the default EventBus, and code 0 only throws. The two subscriber methods
 * record posted events in order.
 */
package com.norraro.fastjob.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.norraro.fastjob.AppTest;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.UploadBean;
import com.norraro.fastjob.event.AccountAppealEvent;
import com.norraro.fastjob.event.ChangeInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestHandlerTest extends AppTest {
    /**
     * Filled by the two subscribers; cleared before each failing case so each one is judged alone.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(ChangeInfoEvent e) {
        events.add("ChangeInfo");
    }

    @Subscribe
    public void on(AccountAppealEvent e) {
        events.add("AccountAppeal");
    }

    @Test
    public void code1SucceedsCode2And3PostTheirEventsAndEveryOtherCodeFailsWithMsgAndAnswer() throws Exception {
        // The first two arguments are passed as null; this path needs only the response and the
        // type.
        RequestHandler handler = new RequestHandler(RuntimeEnvironment.getApplication());
        // The anonymous TypeToken subclass keeps the generic type, so data is parsed as an
        // UploadBean.
        Type type = new TypeToken<HttpData<UploadBean>>() { }.getType();
        // Registered before any call and unregistered in finally, so a failed assert does not
        // leave this instance on the shared bus for later tests.
        EventBus.getDefault().register(this);
        try {
            HttpData<?> ok = (HttpData<?>) handler.requestSucceed(null, null, answer("{\"code\":1,\"msg\":\"操作成功\",\"data\":{\"data\":\"u.png\"}}"), type);
            assertEquals("u.png", ((UploadBean) ok.getData()).getData());
            assertEquals(List.of(), events);
            // Each case is a code, its msg, and the event expected for it, or null for none.
            String[][] cases = {{"2", "请先完善个人资料", "ChangeInfo"}, {"3", "账号已被冻结", "AccountAppeal"}, {"0", "签名错误", null}};
            for (String[] c : cases) {
                events.clear();
                try {
                    handler.requestSucceed(null, null, answer("{\"code\":" + c[0] + ",\"msg\":\"" + c[1] + "\",\"data\":null}"), type);
                    // Reached only if no exception was thrown, naming the code that wrongly
                    // succeeded.
                    fail(c[0]);
                } catch (ResultException e) {
                    assertEquals(c[1], e.getMessage());
                    assertEquals(Integer.parseInt(c[0]), e.getHttpData().getCode());
                    assertEquals(c[1], e.getHttpData().getMsg());
                }
                // Events are checked after the catch: EventBus delivers on the posting thread by
                // default, so any event has already arrived.
                assertEquals(c[2] == null ? List.of() : List.of(c[2]), events);
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the smallest Response OkHttp accepts, since request, protocol, code and message are
     * all required.
     */
    private static Response answer(String json) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }
}
