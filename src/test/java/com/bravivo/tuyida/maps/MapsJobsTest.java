/*
 * Drives the navigation, choose-point, real-time navigation and traffic screens from the main
 * screen and checks the map line each one prints. search opens the search from the navigation
 * screen, types a keyword and picks a result; networkDown removes the active network for the rest
 * of a test; assertTrafficToggles expects the opposite of the traffic state on the screen it is
 * given. Coordinates are compared as printed, to six decimals.
 */
package com.bravivo.tuyida.maps;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bravivo.tuyida.PhoneTest;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The navigation and traffic screens' jobs, run as a user does them. The phone stands at the default position
 * 39.9087,116.3975; the map stand-in prints its state as "地图：中心 lat,lng，缩放 z，路况 开/关；标记 ...".
 */
public class MapsJobsTest extends PhoneTest {

    /**
     * The phone's position in the map line's format.
     */
    private static final String PHONE = "39.908700,116.397500";
    /**
     * Where the 故宫博物院 search result is printed.
     */
    private static final String GUGONG = "39.917839,116.397029";

    /** Past the splash's one-second countdown, on the main screen. */
    @Before
    public void toMainScreen() {
        // 1.5 seconds outlasts the one-second countdown.
        run("wait 1.5");
    }

    private void networkDown() {
        // With no active network info, the app sees no network until the test ends.
        shadowOf((ConnectivityManager) phone.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The traffic control turns the map's traffic layer over (its start follows the saved 路况 choice). */
    private void assertTrafficToggles(String screen) {
        // Expecting the opposite of the given screen lets the check hold whichever state was
        // saved.
        assertShows(run("tap map_traffic"), screen.contains("路况 开") ? "路况 关" : "路况 开");
    }

    /**
     * Returns the screen after the pick, which shows the chosen place.
     */
    private String search(String keyword, String pick) {
        run("tap iv_navi", "type et_search " + keyword, "wait 1");
        return run("tap " + pick, "wait 1");
    }

    @Test
    public void naviScreenCentresOnPhoneControlsActAndShowsHomeResult() {
        String screen = run("tap 导航");
        // Starts at zoom 15 centred on the phone, with a marker there.
        assertShows(screen, "== NaviActivity", "中心 " + PHONE + "，缩放 15，路况 ", "；标记 " + PHONE);
        assertTrafficToggles(screen);
        // Zooming in goes to 16, and zooming out returns to 15.
        assertShows(run("tap iv_zoom_big"), "缩放 16");
        assertShows(run("tap iv_zoom_small"), "缩放 15");
        run("back");
        screen = run("tap layout_search", "type et_search 故宫", "wait 1", "tap 故宫博物院", "wait 1");
        // The search from home also lands on the navigation screen, with the distance from the
        // phone given to two decimals.
        assertShows(screen, "== NaviActivity", "tv_address: 故宫博物院", "距离您 1.02 公里", "中心 " + GUGONG);
    }

    @Test
    public void searchListsShowsPanelKeepsHistoryAndClears() {
        run("tap 导航", "tap iv_navi");
        assertShows(run("type et_search 天安门", "wait 1"), "tv_title: 天安门广场", "tv_content: 北京市东城区东长安街");
        assertShows(run("tap 天安门广场"), "tv_address: 天安门广场", "距离您 0.61 公里", "btn_start_navi");
        // Reopening the search lists the picked place under the history.
        assertShows(run("back", "tap iv_navi"), "tv_clear: 清空历史记录", "tv_title: 天安门广场");
        assertFalse(run("tap tv_clear").contains("天安门广场"));
    }

    @Test
    public void favouritesAreLoginGatedCollectUncollectAndList() {
        run("tap 导航");
        // A guest gets the login prompt for the favourites; 取消 dismisses it.
        assertShows(run("tap 收藏夹"), "登录之后才能使用此功能");
        run("tap 取消");
        search("故宫", "故宫博物院");
        assertShows(run("tap collect"), "登录之后才能使用此功能");
        String screen = run("tap 确定", "type et_account 13800000000", "type et_pwd 123456", "tap btn_login");
        // After login the app returns to the same place with its state shown.
        assertShows(screen, "== NaviActivity", "tv_address: 故宫博物院", "tv_collect_state: 收藏");
        assertShows(run("tap collect"), "tv_collect_state: 已收藏");
        // Each tap on collect turns the state over.
        assertShows(run("tap collect"), "tv_collect_state: 收藏");
        assertShows(run("tap collect"), "tv_collect_state: 已收藏");
        assertShows(run("back", "tap 收藏夹"), "我的收藏", "tv_title: 故宫博物院");
        assertShows(run("tap 故宫博物院"), "tv_address: 故宫博物院", "tv_collect_state: 已收藏", "中心 " + GUGONG);
        assertFalse(run("tap 收藏夹", "tap 关闭").contains("我的收藏"));
    }

    /** A guest who logs in from the star of a place picked from the history sees that place's state. */
    @Test
    public void loginFromTheStarOfAHistoryPlaceShowsItsState() {
        login("13800000000", "123456");
        run("tap 首页", "tap 导航");
        search("天安门", "天安门广场");
        // Collected while logged in; the logout and the pick from the history follow as a guest.
        assertShows(run("tap collect"), "tv_collect_state: 已收藏");
        run("back", "back", "tap 我的", "tap iv_avatar", "tap btn_logout", "tap 确定", "tap 首页", "tap 导航");
        run("tap iv_navi", "tap 天安门广场", "tap collect", "tap 确定", "type et_account 13800000000",
                "type et_pwd 123456");
        // After logging in from the star, the place shows as collected.
        assertShows(run("tap btn_login", "wait 1"), "tv_address: 天安门广场", "tv_collect_state: 已收藏");
    }

    @Test
    public void choosePointListsPlacesAroundCentreAndReturnsOne() {
        run("tap 导航");
        String screen = run("tap 地图选点", "wait 1");
        assertShows(screen, "== ChoosePointActivity", "中心 " + PHONE, "tv_title: 天安门", "tv_content: 北京市东城区长安街");
        // The chosen point is at the phone's position, so the distance is 0.00 km.
        assertShows(run("tap 天安门"), "== NaviActivity", "tv_address: 天安门", "距离您 0.00 公里");
        run("back");
        networkDown();
        // Without a network the choose-point screen does not open, and a toast gives the reason.
        assertShows(run("tap 地图选点"), "== NaviActivity");
        assertTrue(printed().contains("~~ toast: 网络不可用，请检查网络"));
    }

    @Test
    public void startNaviGoesFromPhoneToChosenPlace() {
        run("tap 导航");
        search("故宫", "故宫博物院");
        String screen = run("tap 开始导航");
        // The route runs from the phone to the chosen place.
        assertShows(screen, "== RealTimeNaviActivity", "正在导航", "起点：" + PHONE, "终点：" + GUGONG);
        run("back");
        networkDown();
        assertShows(run("tap 开始导航"), "== NaviActivity");
        assertTrue(printed().contains("~~ toast: 网络不可用，请检查网络"));
    }

    @Test
    public void trafficStartsAtCodeCameraControlsActAndLocates() {
        String screen = run("tap 实时路况");
        // The traffic screen starts at its own fixed centre and zoom 9, with no marker.
        assertShows(screen, "== TrafficActivity", "中心 23.129080,113.264360，缩放 9，路况 ");
        assertFalse(screen.contains("标记"));
        assertTrafficToggles(screen);
        assertShows(run("tap iv_zoom_big"), "缩放 10");
        // Locating centres on the phone, adds its marker, and sets the zoom back to 9 from the 10
        // set just before.
        assertShows(run("tap map_location"), "中心 " + PHONE + "，缩放 9，路况 ", "；标记 " + PHONE);
    }

    /** Back with the search open or a panel up resets the screen; only then does it leave. The toolbar's return leaves unless the search is open. */
    @Test
    public void backClosesSearchOrPanelBeforeTheScreen() {
        run("tap 导航", "tap iv_navi");
        // Back with the search open closes it and stays on the screen.
        String screen = run("back");
        assertShows(screen, "== NaviActivity");
        assertFalse(screen.contains("layout_action"));
        search("故宫", "故宫博物院");
        // With a panel up and the search opened over it, one back clears both.
        screen = run("tap iv_navi", "back");
        assertFalse(screen.contains("layout_action") || screen.contains("layout_bottom"));
        search("故宫", "故宫博物院");
        // With only the panel up, back hides it and stays.
        screen = run("back");
        assertShows(screen, "== NaviActivity");
        assertFalse(screen.contains("layout_bottom"));
        // With nothing open, back leaves the screen.
        assertShows(run("back"), "== MainActivity");
        run("tap 导航");
        search("故宫", "故宫博物院");
        // The toolbar's return leaves even with a panel up.
        assertShows(run("tap tb_left"), "== MainActivity");
    }

    /** Navigation goes to the place picked last, whether from the search, the history or the map. */
    @Test
    public void navigationGoesToTheLatestChoice() {
        run("tap 导航");
        search("广场", "天安门广场");
        search("故宫", "故宫博物院");
        assertShows(run("tap iv_navi", "tap 天安门广场"), "tv_address: 天安门广场");
        // The end point is 天安门广场 as picked from the history, not the later 故宫博物院.
        assertShows(run("tap 开始导航"), "终点：39.903182,116.397755");
        run("back", "tap 地图选点", "wait 1", "tap 天安门");
        // After a pick on the map, the end point is that point.
        assertShows(run("tap 开始导航"), "终点：39.908722,116.397499");
    }
}
