/*
 * Walks the wallet through PhoneTest's scripted steps, logging in as the seeded user each time.
 * Payment outcomes come from Pingpp.setTestResult: a null result gives 交易已取消, "fail" gives 支付失败
 * and "success" gives 支付成功. Both tests that set a result reset it to null in a finally block, so
 * later tests start from the cancelled case.
 */
package com.bravivo.tuyida.wallet;

import com.bravivo.tuyida.PhoneTest;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet's jobs as a user does them; the seeded user has ¥ 120.50 (100.00 cash, 20.50 given) and no ID number. */
public class WalletJobsTest extends PhoneTest {

    private String openWallet() {
        // Waits out the splash before logging in.
        run("wait 2");
        login("13800000000", "123456");
        return run("tap 我的钱包");
    }

    @Test
    public void guestIsAskedToLogInAndUserReachesWallet() {
        assertShows(run("wait 2", "tap 我的", "tap 我的钱包"), "登录之后才能使用此功能");
        run("tap 取消");
        assertShows(openWallet(), "== MyWalletActivity", "我的钱包");
    }

    @Test
    public void walletAndBalanceShowServerBalance() {
        assertShows(openWallet(), "tv_change: ¥ 120.50", "账单", "银行卡");
        // The balance screen splits the total into the recharged part and the given part.
        assertShows(run("tap layout_balance"), "余额", "tv_change: ¥ 120.50", "tv_recharge_balance: 100.00",
                "tv_presenter_balance: 20.50", "btn_recharge: 充值", "btn_encashment: 提现");
    }

    @Test
    public void cancelledRechargeLeavesBalance() {
        openWallet();
        assertShows(run("tap layout_balance", "tap 充值"), "银联支付", "支付宝支付", "微信支付");
        // The channels act as one radio group: choosing 支付宝支付 ticks rb_zfb and clears the other
        // two.
        assertShows(run("tap 支付宝支付"), "rb_zfb [x]", "rb_yl [ ]", "rb_wx [ ]");
        // Each submit stops at the first problem: no amount, an amount of ".", and then 10 with
        // the protocol unticked. The last submit passes every check and reaches payment, which the
        // null result cancels.
        run("tap btn_submit", "type et_recharge_count .", "tap btn_submit", "type et_recharge_count 10", "tap btn_submit",
                "tap cb_protocol", "tap btn_submit");
        String toasts = printed();
        assertShows(toasts, "~~ toast: 请输入要充值的金额", "~~ toast: 请输入正确的充值金额", "~~ toast: 请同意协议",
                "~~ toast: 交易已取消");
        assertFalse(toasts.contains("支付成功"));
        Pingpp.setTestResult("fail");
        try {
            // A failed payment leaves no dialog open, only the failure toast.
            assertFalse(run("tap btn_submit").contains("-- dialog"));
        } finally {
            Pingpp.setTestResult(null);
        }
        assertShows(printed(), "~~ toast: 支付失败");
        // Neither the cancelled payment nor the failed one changed the balance.
        assertShows(run("back", "back", "tap layout_balance"), "tv_change: ¥ 120.50");
    }

    @Test
    public void paidRechargeSaysSoAndCloses() {
        openWallet();
        // An amount of 0.5 is accepted, and the success result is reset even if a step throws.
        Pingpp.setTestResult("success");
        try {
            run("tap layout_balance", "tap 充值", "tap 微信支付", "type et_recharge_count 0.5", "tap cb_protocol",
                    "tap btn_submit");
        } finally {
            Pingpp.setTestResult(null);
        }
        assertShows(printed(), "~~ toast: 支付成功");
        // After the success toast, the recharge screen closes by itself, leaving the balance
        // screen with btn_recharge and no btn_submit.
        String screen = run("wait 4");
        assertShows(screen, "btn_recharge: 充值");
        assertFalse(screen.contains("btn_submit"));
    }

    @Test
    public void rechargeWithoutChannelGetsServerMessageAndUnionPayRowSendsItsCode() {
        openWallet();
        run("tap layout_balance", "tap 充值", "type et_recharge_count 10", "tap cb_protocol", "tap btn_submit");
        // With no channel ticked, the submit still goes through, and the message it gets back is
        // 请选择支付方式.
        assertShows(printed(), "~~ toast: 请选择支付方式");
        run("tap 银联支付", "tap btn_submit");
        // With 银联支付 ticked and no test result set, the payment is cancelled.
        assertShows(printed(), "~~ toast: 交易已取消");
    }

    @Test
    public void withdrawalShowsServerChannels() {
        openWallet();
        assertShows(run("tap layout_balance", "tap 提现"), "提现方式", "rl_yl", "rl_zfb", "rl_wx");
    }

    @Test
    public void addingCardWithoutIdNumberLeadsToProfile() {
        openWallet();
        // The seeded user has no ID number here, so adding a card first leads to the profile.
        assertShows(run("tap 银行卡", "tap layout_add_card"), "请先完善身份证信息");
        assertShows(run("tap 确定"), "== UserDetailActivity", "tv_identity_card: 无");
    }

    @Test
    public void billsListTypesTogglesTagsPicksMonthAndOpensDetail() {
        openWallet();
        String screen = run("tap 账单");
        assertShows(screen, "tv_bill_type: 账单类型", "tv_month: 本月", "账单记录");
        // The bill-type tags stay hidden until tv_bill_type is tapped, and a second tap hides them
        // again.
        assertFalse(screen.contains("tag_flow"));
        assertShows(run("tap tv_bill_type"), "tag_flow", "全部", "充值", "提现", "消费");
        assertFalse(run("tap tv_bill_type").contains("tag_flow"));
        screen = run("tap iv_calender");
        // (?s) lets .* run across lines, so the whole screen reduces to the text after
        // "tv_select_date: " up to its line end, such as 2024 - 03. With no such field the screen
        // is left whole, and the format check fails with the screen as its message.
        String picked = screen.replaceAll("(?s).*tv_select_date: ([^\n]*).*", "$1");
        assertTrue(screen, picked.matches("\\d{4} - \\d{2}"));
        assertShows(run("tap tv_enter"), "tv_month: " + picked);
        assertShows(run("tap 账单记录"), "账单详情");
    }
}
