/*
 * Checks the edge rules behind the home and news jobs in the launched app: saving no modules, a
 * module choice longer than the screen, a failed news pull, and a place chosen twice. The module
 * test fills the settings adapter directly and reads getUidList, so the count covers rows never
 * bound to a view.
 */
package com.bravivo.tuyida.home;

import android.support.v7.widget.RecyclerView;

import com.bravivo.tuyida.PhoneTest;
import com.bravivo.tuyida.data.bean.ModuleInfo;
import com.bravivo.tuyida.data.db.tables.SearchPoiItemTable;
import com.bravivo.tuyida.ui.adapter.ModuleSettingAdapter;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the home and news jobs rest on. */
public class HomeRulesTest extends PhoneTest {

    @Test
    public void moduleSettingsWithNoneCheckedSaveNothing() {
        run("wait 2");
        login("13800000000", "123456");
        run("tap 首页", "tap 添加");
        // The four tapped boxes are the ones checked by default, so this clears every choice.
        String screen = run("tap cb_setting#1", "tap cb_setting#2", "tap cb_setting#3", "tap cb_setting#4", "tap 确定");
        assertShows(printed(), "~~ toast: 至少选择一个模块");
        assertShows(screen, "== ModuleSettingActivity");
        // The refused save leaves home and the stored choice as they were.
        assertShows(run("back"), "tv_name: 导航", "tv_name: 违章处理");
        assertShows(run("tap 添加"), "tv_name: 导航\n  cb_setting [x]", "tv_name: 违章处理\n  cb_setting [x]");
    }

    /** More modules than fit: the chosen ones below the fold count, and scrolling does not change the choice. */
    @Test
    public void moduleChoiceCountsRowsNeverShownAndSurvivesScrolling() {
        run("wait 2");
        login("13800000000", "123456");
        run("tap 首页", "tap 添加");
        RecyclerView list = (RecyclerView) phone.find("recycler_view");
        ModuleSettingAdapter adapter = (ModuleSettingAdapter) list.getAdapter();
        List<ModuleInfo> modules = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            ModuleInfo module = new ModuleInfo();
            module.setPageUID("M" + i);
            module.setPageName("模块" + i);
            // Odd indices are selected, which gives 20 of the 40, including M1 and M39.
            module.setIsSelected(i % 2);
            modules.add(module);
        }
        adapter.setNewData(modules);
        run("wait 1");
        // M39 sits below the fold yet is counted.
        assertEquals(20, adapter.getUidList().size());
        assertTrue(adapter.getUidList().contains("M39"));
        list.scrollToPosition(39);
        run("wait 1");
        // Scrolling to the last row rebinds views without changing the 20.
        assertEquals(20, adapter.getUidList().size());
        assertTrue(adapter.getUidList().contains("M1"));
    }

    @Test
    public void newsPullThatFailsDoesNotSkipAPage() throws IOException {
        run("wait 2", "tap 资讯", "tap 交通资讯", "wait 1");
        String url = System.getProperty("tuyida.server");
        // A free port, closed at once, so the pull's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("tuyida.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        printed();
        try {
            run("pull recycler_view", "wait 1");
        } finally {
            System.setProperty("tuyida.server", url);
        }
        assertShows(printed(), "~~ toast: 网络连接失败，请检查网络");
        // The failed pull adds nothing, and the next two pulls still bring pages two and three,
        // giving 10 and then 12 items.
        assertEquals(5, newsCount());
        run("pull recycler_view", "wait 1");
        assertEquals(10, newsCount());
        run("pull recycler_view", "wait 1");
        assertEquals(12, newsCount());
    }

    @Test
    public void placeFoundBeforeThePanelOpensAndChosenTwiceIsKeptOnce() {
        // The first search is typed into the bar without tapping it first.
        run("wait 2", "type et_search 天安门", "wait 1", "tap 天安门广场", "wait 1", "back", "back", "tap tv_right");
        // The same place is chosen again, this time from the opened panel, after the first choice
        // was typed without opening it.
        run("tap layout_search", "type et_search 天安门", "wait 1", "tap 天安门广场", "wait 1", "back", "back",
                "tap tv_right");
        // Both choices leave a single history row.
        assertEquals(1, DataSupport.findAll(SearchPoiItemTable.class).size());
        String screen = run("tap layout_search");
        // Equal first and last positions mean the place is listed at most once, and the next check
        // makes sure it is listed.
        assertEquals(screen.indexOf("tv_title: 天安门广场"), screen.lastIndexOf("tv_title: 天安门广场"));
        assertFalse(screen.indexOf("tv_title: 天安门广场") < 0);
    }

    private int newsCount() {
        return ((RecyclerView) phone.find("recycler_view")).getAdapter().getItemCount();
    }
}
