/*
 * Runs the support pieces on their own under Robolectric: ACache expiry and removal,
 * RxHelper.handleResult turning a server envelope into data or an error, ErrorHandle's user
 * messages, and the ServerSetting interceptor's address rewriting. In the last test each client
 * sends through ServerSetting into a recording interceptor, so the rewritten URL is read without a
 * network call.
 */
package com.bravivo.tuyida.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bravivo.support.util.ACache;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.common.exception.BaseException;
import com.bravivo.tuyida.common.exception.ErrorHandle;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.data.bean.LoginInfo;
import com.bravivo.tuyida.data.http.HttpResponse;
import com.bravivo.tuyida.data.http.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GroundworkTest {

    @Test
    public void cachedEntryIsGoneOnceExpired() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // Stored with a one-second life, which the 1100 ms sleep below outlasts.
        cache.put("login", new LoginInfo("13800000000", "123456"), 1);
        assertEquals("13800000000", ((LoginInfo) cache.getAsObject("login")).getAccount());
        Thread.sleep(1100);
        assertNull(cache.getAsObject("login"));
        // A 60-second entry is still live, so the null that follows can only come from remove.
        cache.put("login", new LoginInfo("13800000000", "123456"), 60);
        cache.remove("login");
        assertNull(cache.getAsObject("login"));
    }

    @Test
    public void envelopeBecomesDataOrTheMessageAScreenShows() {
        // State 1 with data emits the data as the one value.
        assertEquals(Arrays.asList("a"), unwrap("{\"state\":1,\"message\":\"ok\",\"dataValue\":[\"a\"]}").values().get(0));
        // State 0 becomes an error carrying the server's message unchanged.
        assertEquals("账号或密码错误", unwrap("{\"state\":0,\"message\":\"账号或密码错误\"}").errors().get(0).getMessage());
        // State 1 with null data is also an error, with its own code and a "no data" message,
        // rather than an empty value.
        ApiException empty = (ApiException) unwrap("{\"state\":1,\"message\":\"ok\",\"dataValue\":null}").errors().get(0);
        assertEquals(ApiException.CODE_DATA_NULL, empty.getCode());
        assertEquals("暂无数据", empty.getMessage());

        ErrorHandle handle = new ErrorHandle(null);
        // An ApiException keeps its message; a refused connection and an HTTP 500 are given fixed
        // messages for the screen.
        assertEquals("账号或密码错误", handle.handlerError(new ApiException("0", "账号或密码错误")).getMessage());
        assertEquals("网络连接失败，请检查网络", handle.handlerError(new ConnectException()).getMessage());
        BaseException server = handle.handlerError(new HttpException(retrofit2.Response.error(500,
                ResponseBody.create(null, ""))));
        assertEquals("服务器繁忙，请稍后重试", server.getMessage());
    }

    /**
     * The TypeReference keeps the list's element type through fastjson's parsing; test()
     * subscribes at once and records what the transformer emits or fails with.
     */
    private TestSubscriber<List<String>> unwrap(String json) {
        HttpResponse<List<String>> response = JSON.parseObject(json, new TypeReference<HttpResponse<List<String>>>() {
        });
        return Flowable.just(response).compose(RxHelper.<List<String>>handleResult()).test();
    }

    @Test
    public void serverSettingPointsTheCodesAddressesAtThisMachine() throws Exception {
        assertNotNull(TuyidaApplication.getInstance());
        // Cleared in finally so later tests see no override.
        System.setProperty("tuyida.server", "http://127.0.0.1:4567");
        try {
            // Host and port are replaced by the property's; path and query stay.
            assertEquals("http://127.0.0.1:4567/api/User/GetCurrentUserInfo?x=1",
                    sentTo("http://203.0.113.10:9001/api/User/GetCurrentUserInfo?x=1"));
            // A different port is sent to the same place.
            assertEquals("http://127.0.0.1:4567/OAuth/Token", sentTo("http://203.0.113.10:9009/OAuth/Token"));
            // Other hosts pass unchanged.
            assertEquals("http://example.org/files/a.png", sentTo("http://example.org/files/a.png"));
        } finally {
            System.clearProperty("tuyida.server");
        }
    }

    private String sentTo(String url) throws Exception {
        final Request[] seen = new Request[1];
        // ServerSetting comes first so the recorder sees the request after rewriting; the recorder
        // answers 200 itself.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).addInterceptor(chain -> {
            seen[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        client.newCall(new Request.Builder().url(url).build()).execute();
        return seen[0].url().toString();
    }
}
