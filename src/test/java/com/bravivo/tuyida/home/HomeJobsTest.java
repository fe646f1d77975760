/*
 * Runs the home and news jobs through the launched app: banner and module tiles, the retry after a
 * failed load, tiles opening their screens, the saved module choice, place search with its
 * history, the stored location fix and paged news lists. A failed server is made by pointing the
 * server property at a closed local port and relaunching. relaunch replaces the shared phone, so
 * later steps act on the new one.
 */
package com.bravivo.tuyida.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bravivo.tuyida.PhoneTest;
import com.bravivo.tuyida.data.bean.NewsInfo;
import com.bravivo.tuyida.data.bean.UserLocationInfo;
import com.bravivo.tuyida.device.Phone;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home and news jobs, each as a user does it. */
public class HomeJobsTest extends PhoneTest {

    /** The seeded banners' colours (stubs/server/seed/banners.json). */
    private static final List<Integer> BANNER_COLORS = Arrays.asList(0xFF1565C0, 0xFF2E7D32, 0xFFC62828);

    @Test
    public void homeShowsBannerAndModulesAndRetriesWhenServerIsBack() throws IOException {
        // Two seconds of waiting let the home data load.
        String screen = run("wait 2");
        assertShows(screen, "banner", "导航", "实时路况", "加油卡", "违章处理");
        // The 添加 tile comes after the last module tile.
        assertTrue(screen.indexOf("tv_name: 添加") > screen.indexOf("tv_name: 违章处理"));
        // The banner's drawn centre must be one of the seeded colours.
        assertTrue(BANNER_COLORS.contains(centerPixel(phone.find("banner"))));

        String url = System.getProperty("tuyida.server");
        // Port 0 picks a free port; closing the socket at once leaves nothing listening, so
        // connections there are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("tuyida.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            relaunch();
            screen = run("wait 2");
            assertShows(screen, "tv_msg: 网络连接失败，请检查网络");
            assertFalse(screen.contains("tv_name: 导航"));
        } finally {
            // Restored before the retry so the tap on tv_msg reaches the working server.
            System.setProperty("tuyida.server", url);
        }
        assertShows(run("tap tv_msg", "wait 1"), "tv_name: 导航", "tv_name: 添加");
    }

    @Test
    public void moduleTilesOpenTheirScreens() {
        // A guest tapping 添加 gets the login prompt, and confirming it opens the login screen.
        assertShows(run("wait 2", "tap 添加"), "登录之后才能使用此功能");
        assertShows(run("tap 确定"), "== LoginActivity");
        assertShows(run("back", "tap 导航"), "== NaviActivity");
        assertShows(run("back", "tap 实时路况"), "== TrafficActivity", "实时路况");
        // 加油卡 keeps the main screen rather than opening another.
        assertShows(run("back", "tap 加油卡"), "== MainActivity", "layout_content");
        login("13800000000", "123456");
        assertShows(run("tap 首页", "tap 添加"), "== ModuleSettingActivity", "功能模块设置");
    }

    @Test
    public void moduleSettingsSaveTheSelectionForHome() {
        run("wait 2");
        login("13800000000", "123456");
        String screen = run("tap 首页", "tap 添加");
        // Each name line is followed by its checkbox, with [x] for checked and [ ] for unchecked.
        assertShows(screen, "tv_name: 加油卡\n  cb_setting [x]", "tv_name: 充电\n  cb_setting [ ]");
        screen = run("tap cb_setting#1", "tap cb_setting#2", "tap cb_setting#5", "tap 确定");
        assertShows(printed(), "~~ toast: 设置成功");
        // After saving, home shows the new set without the unchecked 导航.
        assertShows(screen, "== MainActivity", "tv_name: 充电", "tv_name: 加油卡");
        assertFalse(screen.contains("tv_name: 导航"));

        // A relaunch still shows the saved set.
        relaunch();
        screen = run("wait 2");
        assertShows(screen, "tv_name: 充电", "tv_name: 加油卡");
        assertFalse(screen.contains("tv_name: 实时路况"));
    }

    @Test
    public void placeSearchOpensNavigationAndKeepsHistory() {
        // No tv_clear means no history yet.
        assertFalse(run("wait 2", "tap layout_search").contains("tv_clear"));
        assertShows(run("type et_search 天安门", "wait 1"), "tv_title: 天安门广场", "tv_title: 人民英雄纪念碑");
        assertShows(run("tap 天安门广场", "wait 1"), "== NaviActivity", "tv_address: 天安门广场");
        run("back", "back", "tap tv_right");
        String screen = run("tap layout_search");
        // Only the chosen place enters the history, not the other search results.
        assertShows(screen, "tv_clear", "tv_title: 天安门广场");
        assertFalse(screen.contains("人民英雄纪念碑"));
        run("type et_search 不存在的地方xyz", "wait 1");
        assertShows(printed(), "~~ toast: 没有搜索到相关数据");
        screen = run("tap tv_clear");
        assertFalse(screen.contains("天安门广场"));
        // Back from the cleared search returns to home with its tiles.
        assertShows(run("back"), "layout_content", "tv_name: 导航");
        assertFalse(run("tap layout_search").contains("天安门广场"));
    }

    @Test
    public void homeSavesOneLocationFix() {
        run("wait 2");
        // The first fix is the default position.
        UserLocationInfo first = DataSupport.findFirst(UserLocationInfo.class);
        assertEquals(39.9087, first.getLat(), 1e-9);
        assertEquals(116.3975, first.getLng(), 1e-9);

        // The property gives the next launch a different fix; it is cleared in finally.
        System.setProperty("tuyida.location", "39.9163,116.3972");
        try {
            relaunch();
            run("wait 2");
        } finally {
            System.clearProperty("tuyida.location");
        }
        List<UserLocationInfo> all = DataSupport.findAll(UserLocationInfo.class);
        // A single row: the second fix replaced the first rather than being added.
        assertEquals(1, all.size());
        assertEquals(39.9163, all.get(0).getLat(), 1e-9);
    }

    @Test
    public void newsTypesListTheirNewsPageByPage() {
        String screen = run("wait 2", "tap 资讯", "wait 1");
        assertShows(screen, "tv_title: 交通资讯", "tv_content: 环城公路新增两个出入口", "tv_title: 行业动态");
        assertTrue(centerPixel(phone.find("iv_logo")) == 0xFF1E88E5);

        assertShows(run("tap 交通资讯", "wait 1"), "== NewInfoActivity", "交通资讯");
        // Pages hold five items: 5, then 10, then the last two make 12.
        assertEquals(5, newsCount());
        run("pull recycler_view", "wait 1");
        assertEquals(10, newsCount());
        List<NewsInfo> news = ((BaseQuickAdapter<NewsInfo, ?>) ((RecyclerView) phone.find("recycler_view")).getAdapter()).getData();
        // The last item of page one has an earlier update time than the first item of page two.
        assertTrue(news.get(4).getBasUpdateTime().compareTo(news.get(5).getBasUpdateTime()) < 0);
        run("pull recycler_view", "wait 1");
        assertEquals(12, newsCount());
        printed();
        run("pull recycler_view", "wait 1");
        // A pull past the last page shows the no-more toast and adds nothing.
        assertShows(printed(), "~~ toast: 没有更多数据了");
        assertEquals(12, newsCount());

        // A type with no news shows the empty message.
        assertShows(run("back", "tap 行业动态", "wait 1"), "行业动态", "tv_msg: 暂无资讯");
    }

    private int newsCount() {
        return ((RecyclerView) phone.find("recycler_view")).getAdapter().getItemCount();
    }

    /** Ends the app and starts it again from the launcher, as a user reopening it. */
    private void relaunch() {
        phone.close();
        // The new phone's output goes to a buffer that nothing reads.
        phone = new Phone(new PrintStream(new ByteArrayOutputStream())).launch();
    }

    /**
     * Draws the view into a bitmap of its own size and reads the middle pixel; a 200 by 100 view
     * gives pixel (100, 50). The view needs a non-zero laid-out size, because createBitmap rejects
     * zero dimensions.
     */
    private static int centerPixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
