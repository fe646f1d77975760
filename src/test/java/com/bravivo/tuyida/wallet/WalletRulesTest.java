/*
 * Checks two pieces of wallet code under Robolectric with no server: the date-range dialog and the
 * BankUtils lookups. The dialog is driven through its DatePicker and its clickable labels. Its
 * finish listener collects the reported start and end in order, and the assertions compare that
 * list.
 */
package com.bravivo.tuyida.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.utils.BankUtils;
import com.bravivo.tuyida.device.Phone;
import com.bravivo.tuyida.ui.widget.dialog.SelectDateOfTimeSlotDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Before
    public void freshProcess() {
        Phone.freshProcess();
    }

    @Test
    public void dateRangeDialogReportsChosenStartAndEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        final List<String> reported = new ArrayList<>();
        SelectDateOfTimeSlotDialog dialog = new SelectDateOfTimeSlotDialog(activity);
        dialog.setFinishListener((start, end) -> reported.addAll(Arrays.asList(start, end)));
        dialog.show();
        DatePicker picker = dialog.findViewById(R.id.dp_select);
        // DatePicker months count from zero, so 2024, 2, 5 is reported as 2024-03-05, and the
        // picker edits the start date until tv_end_date is tapped.
        picker.updateDate(2024, 2, 5);
        click(dialog, R.id.tv_end_date);
        picker.updateDate(2024, 3, 10);
        // Moving the picker to the end date leaves the start text as it was set.
        assertEquals("2024-03-05", ((TextView) dialog.findViewById(R.id.tv_start_date)).getText().toString());
        // tv_enter reports both dates and dismisses the dialog.
        click(dialog, R.id.tv_enter);
        assertEquals(Arrays.asList("2024-03-05", "2024-04-10"), reported);
        assertFalse(dialog.isShowing());

        reported.clear();
        dialog = new SelectDateOfTimeSlotDialog(activity);
        dialog.setFinishListener((start, end) -> reported.addAll(Arrays.asList(start, end)));
        dialog.show();
        picker = dialog.findViewById(R.id.dp_select);
        picker.updateDate(2023, 10, 20);
        // After one tap of tv_select_model, the label reads 按月选择 and both dates are reported as
        // year and month only: 2023, 10 gives 2023-11 and 2024, 0 gives 2024-01.
        click(dialog, R.id.tv_select_model);
        assertEquals("按月选择", ((TextView) dialog.findViewById(R.id.tv_select_model)).getText().toString());
        click(dialog, R.id.tv_end_date);
        picker.updateDate(2024, 0, 1);
        click(dialog, R.id.tv_enter);
        assertEquals(Arrays.asList("2023-11", "2024-01"), reported);
    }

    /** Butterknife takes one click per main-loop turn, as a finger would. */
    private static void click(Dialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void bankCodesAndCardTypesBecomeChineseNamesAndColours() {
        // Known bank codes map to Chinese names, while an unknown code such as XYZB comes back
        // unchanged; card-type codes follow the same rule, as XX shows.
        assertEquals("中国工商银行", BankUtils.convertBankName("ICBC"));
        assertEquals("交通银行", BankUtils.convertBankName("COMM"));
        assertEquals("XYZB", BankUtils.convertBankName("XYZB"));
        assertEquals("储蓄卡", BankUtils.convertBankTypeName("DC"));
        assertEquals("信用卡", BankUtils.convertBankTypeName("CC"));
        assertEquals("准贷记卡", BankUtils.convertBankTypeName("SCC"));
        assertEquals("预付费卡", BankUtils.convertBankTypeName("PC"));
        assertEquals("XX", BankUtils.convertBankTypeName("XX"));
        // An unmapped name gets a different colour from a mapped one, and two mapped banks also
        // get colours that differ.
        assertNotEquals(BankUtils.getBankColor("某某银行"), BankUtils.getBankColor(BankUtils.convertBankName("ICBC")));
        assertNotEquals(BankUtils.getBankColor("中国银行"), BankUtils.getBankColor("招商银行"));
    }
}
