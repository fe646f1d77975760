/*
 * Runs VehicleBindActivity under Robolectric with hand-built intents: newBinding passes a binding
 * kind, and editing passes a filled VehicleInfo. Each open replaces screen, and the helpers act on
 * that activity by view id, pick items from its list dialogs by their text, and run the main
 * looper so that clicks and dialogs settle. submit clicks tv_right and returns the toast this
 * raises, which is how the tests read the order of the form's checks.
 */
package com.bravivo.tuyida.vehicles;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.data.bean.VehicleBrandInfo;
import com.bravivo.tuyida.device.Phone;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBindActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bind screen's rules: which rows a vehicle's kind and type show, and what 提交 asks for first. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRulesTest {

    /**
     * This is the activity under test, and every open call swaps in a new one, so the helpers
     * always act on the latest.
     */
    private VehicleBindActivity screen;

    @Before
    public void freshProcess() {
        Phone.freshProcess();
    }

    private void open(Intent intent) {
        // setClass points the test's intent, extras included, at VehicleBindActivity, and setup
        // takes the activity through create, start and resume.
        intent.setClass(RuntimeEnvironment.getApplication(), VehicleBindActivity.class);
        screen = Robolectric.buildActivity(VehicleBindActivity.class, intent).setup().get();
    }

    /**
     * Kind 1 gives a personal binding and kind 2 a company binding, judged by whether
     * layout_enterprise_name shows.
     */
    private static Intent newBinding(int kind) {
        return new Intent().putExtra("KEY_BIND", kind);
    }

    /**
     * Per rowsFollowKindAndType, classes 2 shows the company name row and 1 hides it, type code 10
     * reads as 客车 and 20 as 货车, and plate colour code 2 reads as 黄牌. The info carries both a
     * passenger count and weights, so the type alone decides which of them appear.
     */
    private static Intent editing(String classes, String type) {
        VehicleInfo info = new VehicleInfo();
        info.setVehicleUID("v1");
        info.setVehicleClasses(classes);
        info.setVehicleOwner("途易达物流");
        info.setVehicleNo("桂A12345");
        info.setPlateColorCode(2);
        info.setBrand("五菱");
        info.setVehicleTypeCode(type);
        info.setTotalPassenger(7);
        info.setCurbWeight("1.5");
        info.setLoadWeight("3");
        return new Intent().putExtra("VehicleInfo", info);
    }

    private void idle() {
        // Runs the main-looper tasks due within the next 200 ms, so that dialogs appear and posted
        // click work finishes before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Opens a row's list dialog and taps the item with this text. */
    private void choose(int row, String item) {
        // Takes the dialog shown most recently, finds the first view whose text equals item, and
        // climbs to the nearest clickable ancestor, since the list row rather than its label may
        // hold the listener. The item must be present, because withText returns null otherwise.
        screen.findViewById(row).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = withText(dialog.getWindow().getDecorView(), item);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static View withText(View v, String text) {
        // contentEquals compares characters, so styled text matches as well as a plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Searches depth-first in child order and returns the first match; for a view that is not
        // a group, the loop ends at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets text directly without any keyboard, which also lets a plate be put into
     * tv_vehicle_number.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private String submit() {
        // Resetting first means that a submit raising no toast returns null rather than an older
        // toast.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_right).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rowsFollowKindAndType() {
        open(newBinding(1));
        // A new personal binding hides all four optional rows until a type is chosen.
        assertEquals("[false, false, false, false]", "[" + shown(R.id.layout_enterprise_name) + ", "
                + shown(R.id.layout_people_number) + ", " + shown(R.id.layout_curb_weight) + ", " + shown(R.id.layout_load_weight) + "]");
        choose(R.id.layout_vehicle_type, "客车");
        assertEquals("客车 true false false", text(R.id.tv_vehicle_type) + " " + shown(R.id.layout_people_number) + " "
                + shown(R.id.layout_curb_weight) + " " + shown(R.id.layout_load_weight));
        choose(R.id.layout_vehicle_type, "货车");
        assertEquals("货车 false true true", text(R.id.tv_vehicle_type) + " " + shown(R.id.layout_people_number) + " "
                + shown(R.id.layout_curb_weight) + " " + shown(R.id.layout_load_weight));

        open(newBinding(2));
        assertEquals(true, shown(R.id.layout_enterprise_name));

        open(editing("2", "10"));
        // This is a company 客车 under edit: name, plate, colour, brand and passenger count are
        // filled in, and the weight rows are hidden.
        assertEquals("途易达物流 桂A12345 黄牌 五菱 客车 7 false false", text(R.id.et_enterprise_name) + " "
                + text(R.id.tv_vehicle_number) + " " + text(R.id.tv_vehicle_color) + " " + text(R.id.tv_brand) + " "
                + text(R.id.tv_vehicle_type) + " " + text(R.id.et_people_number) + " " + shown(R.id.layout_curb_weight)
                + " " + shown(R.id.layout_load_weight));

        open(editing("1", "20"));
        assertEquals("false false 货车 1.5 3", shown(R.id.layout_enterprise_name) + " " + shown(R.id.layout_people_number)
                + " " + text(R.id.tv_vehicle_type) + " " + text(R.id.et_curb_weight) + " " + text(R.id.et_load_weight));
    }

    @Test
    public void submitAsksForEachMissingFieldInTurn() {
        open(newBinding(2));
        // Each submit reports only the first missing field, so filling one at a time walks the
        // order: company name, plate, colour, brand, type, then licence photos.
        assertEquals("请输入企业名称", submit());
        type(R.id.et_enterprise_name, "途易达物流");
        assertEquals("请输入车牌号码", submit());
        type(R.id.tv_vehicle_number, "桂A12345");
        assertEquals("请选择车牌颜色", submit());
        choose(R.id.layout_vehicle_color, "其他");
        assertEquals("请选择车辆品牌", submit());
        VehicleBrandInfo brand = new VehicleBrandInfo();
        brand.setBrand("五菱");
        // The screen takes its brand from a posted VehicleBrandInfo event, so posting one sets the
        // brand without opening the picker.
        EventBus.getDefault().post(brand);
        assertEquals("请选择车辆类型", submit());
        choose(R.id.layout_vehicle_type, "客车");
        assertEquals("行驶证信息不全", submit());
        // Marking the plate as bound replaces the licence message with the bound message, so the
        // bound check runs before the photo check.
        screen.vehicleBindState(true);
        assertEquals("当前车牌已绑定，请更换其他车牌", submit());

        open(newBinding(1));
        // A personal binding has no company name to ask for, so its first message concerns the
        // plate.
        assertEquals("请输入车牌号码", submit());

        // Editing keeps the licence photos on the server, so the type's own rows come next.
        open(editing("1", "10"));
        // Emptying a 客车's prefilled passenger count gives that row's own message.
        type(R.id.et_people_number, "");
        assertEquals("请输入核载人数", submit());
        open(editing("1", "20"));
        // For type 20, curb weight is checked before load weight.
        type(R.id.et_curb_weight, "");
        assertEquals("请输入整备质量", submit());
        type(R.id.et_curb_weight, "1.5");
        type(R.id.et_load_weight, "");
        assertEquals("请输入核载质量", submit());
    }
}
