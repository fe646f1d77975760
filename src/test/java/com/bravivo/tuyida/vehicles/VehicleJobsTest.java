/*
 * Drives the app through PhoneTest's scripted steps: run takes steps such as tap, type, pull, back
 * and wait and returns a screen text that assertShows and contains check, and printed is read for
 * toast lines. Each test logs in with the same seeded account and relies on what earlier tests
 * left on the server. The list test rebinds the plate the binding test bound, the detail and edit
 * tests open the vehicles those two made, and the unbind test removes the company vehicle.
 */
package com.bravivo.tuyida.vehicles;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bravivo.tuyida.PhoneTest;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertFalse;

/**
 * The vehicle jobs as a user does them. The server lives for the whole class, so the jobs run in name order:
 * the entry with no vehicle, binding 桂A23456, the list (binding 京B88888 for a company), detail, edit, unbind.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VehicleJobsTest extends PhoneTest {

    /** The splash counts down a second of real time before the main screen. */
    @Before
    public void pastSplash() {
        run("wait 2");
    }

    /**
     * Before any binding, tapping layout_my_car offers the two binding kinds; once a vehicle is
     * bound, it opens VehicleListActivity instead.
     */
    private void openMyVehicles() {
        login("13800000000", "123456");
        run("tap layout_my_car");
    }

    /**
     * Fills one image slot by tapping it, ticking cb_album_check in the album and finishing;
     * called once per slot.
     */
    private void photo(String target) {
        run("tap " + target, "tap cb_album_check", "tap album_menu_finish");
    }

    @Test
    public void a_myVehiclesAskGuestToLoginThenOfferBindingKinds() {
        assertShows(run("tap 我的", "tap layout_my_car"), "登录之后才能使用此功能");
        run("tap 取消");
        login("13800000000", "123456");
        assertShows(phone.screen(), "tv_vehicle_bind_state: 未绑定");
        // With no vehicle bound, the row asks for a binding kind rather than showing a list, and
        // the company kind adds et_enterprise_name.
        assertShows(run("tap layout_my_car"), "个人车辆绑定", "企业车辆绑定");
        assertShows(run("tap 企业车辆绑定"), "== VehicleBindActivity", "企业车辆绑定", "et_enterprise_name");
    }

    @Test
    public void b_bindVehicleShowsItInTheList() {
        openMyVehicles();
        run("tap 个人车辆绑定");
        // The plate keyboard opens on province characters. Typing 桂A1 and then image_delete drops
        // the last character, leaving 桂A.
        assertShows(run("tap layout_vehicle_number"), "tv_number: 京", "tv_number: 藏");
        run("tap 桂", "tap A", "tap 1");
        assertShows(run("tap image_delete"), "edit_car_number: 桂A", "tv_number: Z", "tv_number: 9");
        // Five more digits complete the seven-character plate 桂A23456, which lands in
        // tv_vehicle_number.
        assertShows(run("tap 2", "tap 3", "tap 4", "tap 5", "tap 6"), "== VehicleBindActivity", "tv_vehicle_number: 桂A23456");
        run("tap layout_vehicle_color", "tap 黄牌", "tap layout_vehicle_type");
        // Choosing 货车 brings up the curb and load weight fields.
        assertShows(run("tap 货车"), "tv_vehicle_color: 黄牌", "tv_vehicle_type: 货车", "et_curb_weight", "et_load_weight");
        run("type et_curb_weight 1.5", "type et_load_weight 3");
        // The brand list sits under letter headers from A to Z, and typing 五 in the search box
        // switches to search_brand_fragment filtered down to 五菱.
        assertShows(run("tap layout_brand"), "tv_title: A", "tv_content: 奥迪", "[TextView]: Z");
        assertShows(run("type search_src_text 五"), "search_brand_fragment", "tv_content: 五菱");
        assertShows(run("tap 五菱"), "tv_brand: 五菱");
        photo("iv_license_front");
        photo("iv_license_reverse");
        photo("iv_vehicle");
        assertShows(phone.screen(), "rcv_vehicle_picture", "del: 删除");
        // printed is read before 提交 so that the toast check that follows concerns the submit
        // alone.
        printed();
        // The list adds a T suffix to weights, so 1.5 and 3 show as 1.5T and 3T.
        assertShows(run("tap 提交"), "== VehicleListActivity", "tv_car_number: 桂A23456", "整备质量：1.5T", "核载质量：3T");
        assertShows(printed(), "~~ toast: 上传成功");
        // The main screen's state flips from 未绑定 to 已绑定, and from now on the row opens the list
        // directly.
        assertShows(run("back"), "tv_vehicle_bind_state: 已绑定");
        assertShows(run("tap layout_my_car"), "== VehicleListActivity", "tv_car_number: 桂A23456");
    }

    @Test
    public void c_vehicleListTabsPullAndNewBindingSwitchesTab() {
        openMyVehicles();
        // Only a personal vehicle exists so far, so the company tab shows the empty message.
        assertShows(run("tap 企业车辆"), "tv_msg: 尚无绑定车辆");
        assertShows(run("tap 个人车辆", "pull recycler_view"), "tv_car_number: 桂A23456");
        // The pull must not leave swipe_layout refreshing.
        assertFalse(((SwipeRefreshLayout) phone.find("swipe_layout")).isRefreshing());
        assertShows(run("tap 添加"), "个人车辆绑定", "企业车辆绑定");
        run("tap 企业车辆绑定", "type et_enterprise_name 途易达物流");
        printed();
        // Entering 桂A23456, which the binding test already bound, is refused at once with the
        // already-bound toast.
        run("tap layout_vehicle_number", "tap 桂", "tap A", "tap 2", "tap 3", "tap 4", "tap 5", "tap 6");
        assertShows(printed(), "~~ toast: 当前车牌已绑定，请更换其他车牌");
        // image_delete followed by 7 turns 桂A23456 into 桂A23457.
        run("tap layout_vehicle_number", "tap image_delete", "tap 7");
        run("tap layout_vehicle_color", "tap 蓝牌", "tap layout_vehicle_type", "tap 客车", "type et_people_number 7");
        run("tap layout_brand", "tap 奥迪");
        photo("iv_license_front");
        photo("iv_license_reverse");
        String list = run("tap 提交");
        // After a company binding, the list comes back on the 企业车辆 tab, and a 客车 shows its
        // passenger count as 7人.
        assertShows(list, "== VehicleListActivity", "[TextView] *: 企业车辆", "tv_car_number: 桂A23457", "核载人数：7人");
    }

    @Test
    public void d_vehicleDetailShowsRowsAndOpensPictures() {
        openMyVehicles();
        // A truck's detail puts curb weight in desc1 and load weight in desc2, and it shows the 黄牌
        // plate colour as 黄色.
        assertShows(run("tap 桂A23456"), "tv_plate: 桂A23456", "tv_plate_color_data: 黄色", "tv_brand_data: 五菱",
                "tv_vehicle_type_data: 货车", "tv_vehicle_desc1_data: 1.5T", "tv_vehicle_desc2_data: 3T");
        assertFalse(phone.screen().contains("tv_company"));
        // One vehicle picture was uploaded at binding, so the browser counts 1/1.
        assertShows(run("tap layout_vehicle_pic"), "== ImageBrowserActivity", "tv_index: 1/1");
        run("back", "back", "tap 企业车辆");
        // For the 客车, desc1 holds the passenger count instead, and the company row appears.
        assertShows(run("tap 桂A23457"), "tv_vehicle_desc1_data: 7人", "tv_company_data *: 途易达物流");
    }

    @Test
    public void e_editChangesDetailAndList() {
        openMyVehicles();
        run("tap 桂A23456");
        // The edit form opens prefilled with the vehicle's plate, brand and weights.
        assertShows(run("tap iv_edit"), "tv_vehicle_number: 桂A23456", "tv_brand: 五菱", "et_curb_weight: 1.5");
        printed();
        // Changing the load weight from 3 to 5 returns to the detail, which now reads 5T.
        assertShows(run("type et_load_weight 5", "tap 提交"), "== VehicleDetailActivity", "tv_vehicle_desc2_data: 5T");
        assertShows(printed(), "~~ toast: 上传成功");
        // The list behind the detail shows the new load weight as well.
        assertShows(run("back"), "核载质量：5T");
    }

    @Test
    public void f_unbindClosesDetailAndListDropsVehicle() {
        openMyVehicles();
        run("tap 企业车辆", "tap 桂A23457");
        assertShows(run("tap tv_unbind"), "确定要解除绑定吗");
        printed();
        // Confirming closes the detail and lands on the list, whose company tab is now empty.
        assertShows(run("tap 确定"), "== VehicleListActivity", "tv_msg: 尚无绑定车辆");
        assertShows(printed(), "~~ toast: 解绑成功");
        // Reopening the list from the main screen checks that the removal holds on a freshly
        // opened list.
        String list = run("back", "tap layout_my_car", "tap 企业车辆");
        assertShows(list, "tv_msg: 尚无绑定车辆");
        assertFalse(list.contains("桂A23457"));
    }
}
