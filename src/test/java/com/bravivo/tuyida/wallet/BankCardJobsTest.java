/*
 * Before any test, setIdNumber signs in to the server over plain HTTP and stores an ID number on
 * the seeded user, so the add-card screen has a holder and a masked ID to show. The tests then
 * reach the add-card form through the app. They check card lookup while typing, binding with a
 * sent code, listing, unbinding by long press, and the order of the form's messages.
 */
package com.bravivo.tuyida.wallet;

import com.alibaba.fastjson.JSON;
import com.bravivo.tuyida.PhoneTest;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertFalse;

/** Bank cards for a user whose profile has an ID number (set through the server's user API before the app runs). */
public class BankCardJobsTest extends PhoneTest {

    private static final String ICBC_DEBIT = "6222020000000000000";
    /** Passes the Luhn check, but no bank has its BIN. */
    private static final String UNKNOWN = "9999990000000006";

    @BeforeClass
    public static void setIdNumber() throws IOException {
        // Logs in by form with the seeded phone and password; the token comes back as access_token
        // in the JSON body.
        String token = JSON.parseObject(post("/OAuth/Token", null, "grant_type=client_credentials&clientId=APP"
                + "&LoginType=1&LoginName=13800000000&PassWord=123456")).getString("access_token");
        // The ID number is sent as a URL-encoded JSON array in the DataValue field, along with the
        // bearer token.
        post("/api/User/SetUserCardID", token,
                "DataValue=" + URLEncoder.encode("[{\"paramCode\":\"CardID\",\"paramStr\":\"110101199003076539\"}]", "UTF-8"));
    }

    private static String post(String path, String token, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, which fails the class setup.
        // The \A delimiter matches only at the start of input, so next returns the whole body as
        // one token, and an empty body would throw NoSuchElementException.
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }

    private String openAddCard() {
        run("wait 2");
        login("13800000000", "123456");
        return run("tap 我的钱包", "tap 银行卡", "tap layout_add_card");
    }

    @Test
    public void cardIsCheckedAsTypedBoundListedAndUnbound() {
        // The 18-digit ID keeps its first four and last four digits, with ten asterisks between
        // them.
        assertShows(openAddCard(), "添加银行卡", "tv_card_user: 测试用户", "tv_identity_card: 1101**********6539");
        assertShows(run("type et_card_number " + ICBC_DEBIT, "wait 2"), "tv_card_type: 中国工商银行    储蓄卡");
        run("type et_phone 13800000000", "tap tv_send_captcha");
        run("type et_captcha " + server.lastCode("13800000000"), "tap btn_submit");
        assertShows(printed(), "~~ toast: 验证码发送成功", "~~ toast: 绑定成功");
        String screen = run("wait 1");
        assertShows(screen, "银行卡", "tv_bank_name: 中国工商银行", "tv_card_type: 储蓄卡",
                "tv_card_number: 6222 **** **** 0000");
        assertShows(run("hold 中国工商银行"), "确定要解绑此银行卡吗？");
        assertFalse(run("tap 确定", "wait 1").contains("中国工商银行"));
    }

    @Test
    public void addCardFormRules() {
        openAddCard();
        assertShows(run("type et_card_number " + UNKNOWN, "wait 2"), "tv_card_type\n");
        // Each tap of tv_send_captcha or btn_submit stops at the first problem, so this run yields
        // one toast per step: a short phone, an empty phone, an empty card, an empty code, and
        // then a card no bank is known for.
        run("type et_phone 1380000", "tap tv_send_captcha", "type et_phone ", "tap btn_submit",
                "type et_phone 13800000000", "type et_card_number ", "tap btn_submit",
                "type et_card_number " + UNKNOWN, "tap btn_submit", "type et_captcha 123456", "tap btn_submit");
        // The replacement keeps only toast lines. A toast line matches the first group and is kept
        // as $1, while any other line matches the second branch with $1 empty and is dropped, so
        // "x\n~~ toast: y\n" becomes "~~ toast: y\n".
        assertShows(printed().replaceAll("(?s)(~~ toast: [^\n]*\n)|[^\n]*\n", "$1"), "~~ toast: 请输入正确的手机号\n"
                + "~~ toast: 手机号不能为空\n~~ toast: 银行卡号不能为空\n~~ toast: 验证码不能为空\n~~ toast: 暂不支持该银行卡\n");
    }
}
