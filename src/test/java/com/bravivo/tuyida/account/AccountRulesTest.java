/*
 * Checks the account rules through the running app and through the classes directly: the
 * phone-number check and the reset screen's field checks, the change-phone presenter's match
 * against the stored user, ApiHelper's handling of an expired token, and the header
 * CommonTokenInterceptor adds. The tests share state through BaseDataHelper, where the token, the
 * login info and the user are stored and read back. The presenter is driven by a proxy view whose
 * getters answer from a map, so each step changes the map and then fires the captured click
 * listener.
 */
package com.bravivo.tuyida.account;

import android.view.View;

import com.bravivo.support.util.ValidationUtils;
import com.bravivo.tuyida.PhoneTest;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.LoginInfo;
import com.bravivo.tuyida.data.bean.Token;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.CommonTokenInterceptor;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.mvp.presenter.user.EditPhonePresenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the account jobs rest on: the field checks, the token refresh and the token header. */
public class AccountRulesTest extends PhoneTest {

    /** The splash counts down in real time; the main screen follows it. */
    @Before
    public void pastSplash() {
        // One second of simulated waiting ends the splash, so each test here begins on the main
        // screen that the tab taps below rely on.
        assertShows(run("wait 1"), "== MainActivity");
    }

    @Test
    public void fieldChecks() {
        // The accepted samples are 11 digits starting 13 or 19; the rejected ones have a 12
        // prefix, 10 digits, 12 digits, or a letter in the last place.
        assertTrue(ValidationUtils.isPhone("13800000000"));
        assertTrue(ValidationUtils.isPhone("19912345678"));
        assertFalse(ValidationUtils.isPhone("12800000000"));
        assertFalse(ValidationUtils.isPhone("1380000000"));
        assertFalse(ValidationUtils.isPhone("138000000001"));
        assertFalse(ValidationUtils.isPhone("1380000000x"));

        // The reset screen's checks, in their order.
        run("tap 我的", "tap iv_avatar", "tap tv_forget_pwd", "type et_account 12800000000", "tap btn_reset");
        // The number with the 12 prefix fails before the empty password is looked at, so the
        // messages below show the order the checks run in.
        assertShows(printed(), "~~ toast: 手机号格式不正确");
        run("type et_account 13800000000", "type et_pwd 12345", "tap btn_reset");
        assertShows(printed(), "~~ toast: 密码长度为6-20位");
        // Twenty characters is the upper bound and passes, so the next check, the empty
        // confirmation, is the one reported.
        run("type et_pwd 12345678901234567890", "tap btn_reset");
        assertShows(printed(), "~~ toast: 确认密码不能为空");
        run("type et_confirm_pwd 1234567890123456789", "tap btn_reset");
        // The 19-character confirmation lacks the password's last digit.
        assertShows(printed(), "~~ toast: 两次输入的密码不一致");
        run("type et_confirm_pwd 12345678901234567890", "tap btn_reset");
        // With the passwords matching, the only field left empty is the captcha.
        assertShows(printed(), "~~ toast: 验证码不能为空");

        // The change-phone screen: the old number typed must be the bound one.
        UserInfo user = new UserInfo();
        user.setMobilePhone("13800000000");
        BaseDataHelper.putUser(user);
        // Maps getter names to the strings the proxy view returns; a method with no entry returns
        // null.
        final Map<String, String> fields = new HashMap<>();
        // A one-element array lets the proxy's lambda hand back the listener it is given.
        final View.OnClickListener[] enter = new View.OnClickListener[1];
        final List<String> sent = new ArrayList<>();
        final UserContract.EditPhoneView view = (UserContract.EditPhoneView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {UserContract.EditPhoneView.class}, (p, method, args) -> {
                    if (method.getName().equals("setOnEnterClickListener")) {
                        enter[0] = (View.OnClickListener) args[0];
                    }
                    return fields.get(method.getName());
                });
        // The subclass installs the proxy as mView and records changePhoneNumber calls instead of
        // sending them, so nothing reaches the network.
        EditPhonePresenter presenter = new EditPhonePresenter(null) {
            {
                mView = view;
            }

            @Override
            public void changePhoneNumber(String oldPhone, String newPhone, String captcha) {
                sent.add(oldPhone + ">" + newPhone + ":" + captcha);
            }
        };
        // enter[0] is filled only when setOnEnterClickListener is called on the view, so this call
        // has to come before the clicks below.
        presenter.configuration();
        fields.put("getOriginalPhoneString", "13800000001");
        fields.put("getNewPhoneString", "13800000002");
        fields.put("getCaptchaString", "123456");
        enter[0].onClick(null);
        // The typed old number differs from the stored one in its last digit.
        assertEquals("原手机号和已绑定手机号不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        fields.put("getOriginalPhoneString", "13800000000");
        enter[0].onClick(null);
        // The list holds one entry because the refused click did not reach changePhoneNumber.
        assertEquals("[13800000000>13800000002:123456]", sent.toString());
    }

    @Test
    public void expiredTokenIsRefreshedElseRenewedByLogin() {
        ApiHelper api = new ApiHelper(TuyidaApplication.getInstance().getApiService());
        // Logs in through the API and stores the issued token, which the later calls read back
        // from BaseDataHelper.
        BaseDataHelper.putToken(api.login("13800000000", "123456", 1).blockingFirst());
        // When a refresh is refused, this saved account is what the new login uses.
        BaseDataHelper.putLoginInfo(new LoginInfo("13800000000", "123456"));
        Token issued = BaseDataHelper.getToken();

        server.expireTokens();
        assertEquals("测试用户", api.getUserInfo().blockingFirst().getDataValue().getUserName());
        Token refreshed = BaseDataHelper.getToken();
        // The refresh replaces the access token and keeps the refresh token as issued.
        assertNotEquals(issued.getAccessToken(), refreshed.getAccessToken());
        assertEquals(issued.getRefreshToken(), refreshed.getRefreshToken());

        // A refresh token the server refuses: a new login with the saved account.
        server.expireTokens();
        refreshed.setRefreshToken("refused");
        BaseDataHelper.putToken(refreshed);
        assertEquals("测试用户", api.getUserInfo().blockingFirst().getDataValue().getUserName());
        Token renewed = BaseDataHelper.getToken();
        assertNotEquals(refreshed.getAccessToken(), renewed.getAccessToken());
        // The new login issued its own refresh token in place of the refused one.
        assertNotEquals("refused", renewed.getRefreshToken());

        // Neither works, as after the password was changed elsewhere: the server's 401 comes back.
        server.expireTokens();
        renewed.setRefreshToken("refused");
        BaseDataHelper.putToken(renewed);
        // A different saved password makes the fallback login fail too.
        BaseDataHelper.putLoginInfo(new LoginInfo("13800000000", "654321"));
        try {
            api.getUserInfo().blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // The failure reaches the caller wrapped in a RuntimeException whose cause carries the
            // server's status.
            assertEquals(401, ((HttpException) e.getCause()).code());
        }
    }

    @Test
    public void tokenHeaderOnlyWhileLoggedIn() throws IOException {
        final List<String> headers = new ArrayList<>();
        // The token interceptor runs first, so the recorder after it sees the request as altered;
        // the recorder answers 200 with an empty body, so no call leaves the process.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonTokenInterceptor())
                .addInterceptor(chain -> {
                    headers.add(chain.request().header("Authorization"));
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1/api/User/GetCurrentUserInfo").build();
        // No token is stored yet, so no header is expected.
        client.newCall(request).execute().close();
        Token token = new Token();
        token.setAccessToken("abc");
        BaseDataHelper.putToken(token);
        client.newCall(request).execute().close();
        // After logout the header is dropped again.
        BaseDataHelper.logout();
        client.newCall(request).execute().close();
        assertNull(headers.get(0));
        assertEquals("Bearer abc", headers.get(1));
        assertNull(headers.get(2));
    }
}
