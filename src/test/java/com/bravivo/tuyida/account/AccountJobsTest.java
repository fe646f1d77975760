/*
 * Drives the account screens with Phone commands against the replacement server and checks both
 * the screens returned by run and the toasts read through printed(). Fixed accounts come from the
 * server's seed, while tests that change an account first create a fresh one with newUser through
 * the app's own ApiHelper, reading each sent code back with server.lastCode. Wrong inputs are
 * tried in the order the app validates its fields, and each is corrected before the next check.
 */
package com.bravivo.tuyida.account;

import android.os.Looper;

import com.bravivo.tuyida.PhoneTest;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.device.Phone;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs as a user does them: each test starts on the main screen of a new launch. */
public class AccountJobsTest extends PhoneTest {

    /** A new account on the server, made through the app's own client (the register job has its own test). */
    private ApiHelper newUser(String phone, String password) {
        // Uses the app's own ApiService, so the account is created without going through any
        // screen.
        ApiHelper api = new ApiHelper(TuyidaApplication.getInstance().getApiService());
        // Code type 3 is sent first; blockingFirst waits for the reply, by which time the server
        // has recorded the code that lastCode returns.
        api.sendCaptcha(phone, 3).blockingFirst();
        // The nickname takes the phone number from index 7: for an 11-digit number ending in 0201
        // it is "用户0201", as the reset test expects.
        assertTrue(api.registerUser(phone, server.lastCode(phone), "用户" + phone.substring(7), password)
                .blockingFirst().getDataValue().isSuccess());
        return api;
    }

    /** The splash counts down in real time; the main screen follows it. */
    @Before
    public void pastSplash() {
        // The launch waits for the splash, and this check makes each test start from the main
        // screen, so a failure here points at the launch rather than the job.
        assertShows(run("wait 1"), "== MainActivity");
    }

    @Test
    public void loginChecksFieldsRefusesWrongPasswordMasksAndStaysAcrossLaunch() {
        // As a guest, opening my car asks for a login, and confirming opens the login screen.
        assertShows(run("tap 我的", "tap layout_my_car", "tap 确定"), "== LoginActivity");
        // Empty fields are checked in order, the account before the password.
        run("tap btn_login");
        assertShows(printed(), "~~ toast: 用户名不能为空");
        run("type et_account 13800000000", "tap btn_login");
        assertShows(printed(), "~~ toast: 密码不能为空");
        // The password shows one bullet per character until iv_pwd_control toggles it to plain
        // text and back.
        assertShows(run("type et_pwd 654321"), "et_pwd: ••••••");
        assertShows(run("tap iv_pwd_control"), "et_pwd: 654321");
        assertShows(run("tap iv_pwd_control"), "et_pwd: ••••••");
        // A wrong password leaves the user on the login screen; the seeded account only accepts
        // its own password.
        assertShows(run("tap btn_login"), "== LoginActivity");
        assertShows(printed(), "~~ toast: 账号或密码错误");
        assertShows(run("type et_pwd 123456", "tap btn_login"), "== MainActivity", "tv_login: 测试用户");
        assertShows(printed(), "~~ toast: 登录成功");

        // The new Phone logs to a discarded stream, so the login must come back from stored data,
        // and printed() no longer sees this launch.
        phone.close();
        phone = new Phone(new PrintStream(new ByteArrayOutputStream())).launch();
        assertShows(run("wait 1", "tap 我的"), "tv_login: 测试用户");
        assertShows(run("tap iv_avatar"), "== UserDetailActivity");
    }

    @Test
    public void registerChecksFieldsSendsCodeCountsDownAndLogsIn() {
        // A 10-digit number fails the phone check before anything else is validated.
        run("tap 我的", "tap iv_avatar", "tap tv_register", "type et_account 1390000010", "tap btn_register");
        assertShows(printed(), "~~ toast: 请输入正确的手机号");
        // Asking for a code for the seeded, already registered number is refused.
        run("type et_account 13800000000", "tap tv_send_captcha");
        assertShows(printed(), "~~ toast: 该手机号已注册");
        run("type et_account 13900000101", "tap btn_register");
        assertShows(printed(), "~~ toast: 用户名不能为空");
        // A 5-character password fails the 6 to 20 length rule.
        run("type et_user_name 新用户", "type et_pwd 12345", "tap btn_register");
        assertShows(printed(), "~~ toast: 密码长度为6-20位");
        run("type et_pwd 654321", "type et_positive 654320", "tap btn_register");
        assertShows(printed(), "~~ toast: 两次输入的密码不一致");
        run("type et_positive 654321", "tap btn_register");
        assertShows(printed(), "~~ toast: 验证码不能为空");

        // The label switches to the countdown at once.
        assertShows(run("tap tv_send_captcha"), "tv_send_captcha: 60s后重发");
        String code = server.lastCode("13900000101");
        assertNotNull(code);
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // else 000000.
        run("type et_captcha " + (code.equals("000000") ? "111111" : "000000"), "tap btn_register");
        assertShows(printed(), "~~ toast: 验证码错误或已过期");
        // Advances the main looper clock by 60 s, so the countdown finishes with no real wait and
        // the label gets its first text back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertShows(phone.screen(), "tv_send_captcha: 获取验证码");

        assertShows(run("type et_captcha " + code, "tap btn_register"), "== MainActivity", "tv_login: 新用户");
    }

    @Test
    public void resetPasswordWithCodeType2() {
        // Reset uses a fresh account, so the seeded user's password stays as it is for the other
        // tests.
        newUser("13900000201", "111111");
        run("tap 我的", "tap iv_avatar", "tap tv_forget_pwd", "type et_account 13900000201", "tap tv_send_captcha");
        assertShows(printed(), "~~ toast: 验证码发送成功");
        assertShows(run("type et_pwd 222222", "type et_confirm_pwd 222222",
                "type et_captcha " + server.lastCode("13900000201"), "tap btn_reset"), "btn_login");
        assertShows(printed(), "~~ toast: 密码重置成功");
        // The old password is refused after the reset.
        run("type et_account 13900000201", "type et_pwd 111111", "tap btn_login");
        assertShows(printed(), "~~ toast: 账号或密码错误");
        assertShows(run("type et_pwd 222222", "tap btn_login"), "tv_login: 用户0201");
    }

    @Test
    public void profileEditsNicknameSexIdNumberAndAvatar() {
        newUser("13900000301", "111111");
        login("13900000301", "111111");
        // A new account shows the default sex, a phone number with its middle four digits hidden
        // and no id number.
        assertShows(run("tap iv_avatar"), "tv_nickname: 用户0301", "tv_sex: 男", "tv_phone: 139****0301",
                "tv_identity_card: 无");
        assertShows(run("tap layout_nick", "type 用户0301 小红", "tap OK"), "tv_nickname: 小红");
        assertShows(run("tap layout_sex", "tap 女"), "tv_sex: 女");
        // An 18-character id keeps its first four and last four characters, with ten stars between
        // them.
        assertShows(run("tap layout_identity_card", "type 请输入身份证号 11010119900307123X", "tap OK"),
                "tv_identity_card: 1101**********123X");
        run("tap layout_avatar", "tap cb_album_check", "tap album_menu_finish");
        // The four toasts are checked together, after all the edits.
        assertShows(printed(), "~~ toast: 昵称修改成功", "~~ toast: 性别修改成功", "~~ toast: 身份证修改成功",
                "~~ toast: 头像上传成功");
        // The uploaded avatar is served by the replacement server under /files/avatar/.
        assertTrue(BaseDataHelper.getUser().getPhotoUrl().startsWith(server.url() + "/files/avatar/"));
        assertShows(run("back"), "== MainActivity", "tv_login: 小红");
    }

    @Test
    public void changePasswordChecksThenLogsOutAndOnlyTheNewOneWorks() {
        newUser("13900000401", "111111");
        login("13900000401", "111111");
        run("tap iv_avatar", "tap layout_edit_pwd", "tap tv_enter");
        assertShows(printed(), "~~ toast: 原始密码或新密码或确认密码不能为空，请重新输入");
        // The match between new and confirm is checked before the length, so 22222 against 22223
        // reports a mismatch.
        run("type et_original_pwd 111111", "type et_new_pwd 22222", "type et_enter_pwd 22223", "tap tv_enter");
        assertShows(printed(), "~~ toast: 新密码和确认密码不相同，请重新输入");
        run("type et_enter_pwd 22222", "tap tv_enter");
        // A new password of length 5 is refused, while length 6 gets past this check at the next
        // step.
        assertShows(printed(), "~~ toast: 新密码长度必须大于6");
        // With the local checks passing, the wrong original password is caught by the server.
        run("type et_original_pwd 000000", "type et_new_pwd 222222", "type et_enter_pwd 222222", "tap tv_enter");
        assertShows(printed(), "~~ toast: 原密码错误");
        // A successful change logs out and opens the login screen.
        assertShows(run("type et_original_pwd 111111", "tap tv_enter"), "== LoginActivity");
        assertShows(printed(), "~~ toast: 密码修改成功，请重新登录");
        assertFalse(BaseDataHelper.isLogin());
        run("type et_account 13900000401", "type et_pwd 111111", "tap btn_login");
        assertShows(printed(), "~~ toast: 账号或密码错误");
        assertShows(run("type et_pwd 222222", "tap btn_login"), "tv_login: 用户0401");
    }

    @Test
    public void changePhoneWithCodeType4() {
        ApiHelper api = newUser("13900000501", "111111");
        login("13900000501", "111111");
        // The same old and new number is refused before any code is checked.
        run("tap iv_avatar", "tap layout_edit_phone", "type et_original_phone 13900000501",
                "type et_new_phone 13900000501", "type et_captcha 1", "tap tv_enter");
        assertShows(printed(), "~~ toast: 原手机号和新手机号不能相同，请重新输入");
        // The code goes to the new number, and a wrong code is refused even after it was sent.
        run("type et_new_phone 13900000502", "tap tv_captcha", "type et_captcha 1", "tap tv_enter");
        assertShows(printed(), "~~ toast: 验证码发送成功", "~~ toast: 验证码错误或已过期");
        assertShows(run("type et_captcha " + server.lastCode("13900000502"), "tap tv_enter"),
                "tv_phone: 139****0502");
        assertShows(printed(), "~~ toast: 修改成功");
        // The edit screen now reports the new number, masked.
        assertShows(run("tap layout_edit_phone"), "当前绑定的手机号为139****0502");
        // The new number logs in with the unchanged password through the API, login type 1.
        assertNotNull(api.login("13900000502", "111111", 1).blockingFirst().getAccessToken());
    }

    @Test
    public void logoutAfterConfirmReturnsToGuest() {
        login("13800000000", "123456");
        assertShows(run("tap iv_avatar", "tap btn_logout"), "确定要退出登录吗？");
        // After confirming, the main screen shows the guest label again and the stored login is
        // gone.
        assertShows(run("tap 确定"), "== MainActivity", "tv_login: 立即登陆");
        assertFalse(BaseDataHelper.isLogin());
        assertShows(run("tap iv_avatar"), "== LoginActivity");
    }

    @Test
    public void expiredTokenIsRenewedWithoutAnError() {
        login("13800000000", "123456");
        String expired = BaseDataHelper.getToken().getAccessToken();
        // The printed() call right after it drops earlier output, so shown holds only what the sex
        // change prints.
        server.expireTokens();
        printed();
        run("tap iv_avatar", "tap layout_sex", "tap 男");
        String shown = printed();
        assertShows(shown, "~~ toast: 性别修改成功", "tv_sex: 男");
        // Splitting on the toast marker gives one more piece than there are toasts; one toast
        // gives two pieces, so no error toast appeared during the renewal.
        assertEquals(shown, 1, shown.split("~~ toast:").length - 1);
        // The token was renewed on the way, not reused.
        assertFalse(expired.equals(BaseDataHelper.getToken().getAccessToken()));
    }
}
