/*
 * Launches the app and checks the main screen's tabs and the content each one shows, then that a
 * first back only shows the exit toast and a second back ends the app.
 */
package com.bravivo.tuyida.app;

import com.bravivo.tuyida.PhoneTest;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends PhoneTest {

    @Test
    public void launchShowsTabsAndServerDataThenBackTwiceEnds() {
        String screen = phone.screen();
        assertShows(screen, "== MainActivity", "首页", "资讯", "我的", "更多", "导航", "实时路况", "添加");
        assertShows(run("tap 资讯"), "交通资讯", "政策法规");
        assertShows(run("tap 我的"), "tv_login", "我的车辆");
        assertShows(run("tap 首页"), "et_search");
        phone.run("back");
        assertTrue(printed().contains("~~ toast: 再按一次退出程序"));
        assertFalse(phone.isEnded());
        phone.run("back");
        assertTrue(phone.isEnded());
    }
}
