/*
 * Lets the user pick a start and an end date, by day or by month, with one DatePicker. The two
 * date labels act as tabs: clicking one selects it and writes the picker's current date into it,
 * and each picker change rewrites whichever label is selected. The mode label's tag holds "day" or
 * "month" and decides both the text format and whether the day column shows. Switching mode
 * reselects the start label and resets the end label, and confirm passes both label texts to the
 * listener and closes the dialog.
 */
package com.bravivo.tuyida.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.interfaces.OnSelectDateOfTimeSlotFinishListener;

/**
 * 选择时间段的日期对话框
 */
public class SelectDateOfTimeSlotDialog extends Dialog implements DatePicker.OnDateChangedListener {

    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.dp_select)
    DatePicker dpSelect;
    private Unbinder unbinder;
    private final String SELECT_MODEL_OF_DAY = "day";
    private final String SELECT_MODEL_OF_MONTH = "month";

    public SelectDateOfTimeSlotDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_bill_select_calender);
        unbinder = ButterKnife.bind(this);

        initView();
    }

    private OnSelectDateOfTimeSlotFinishListener listener;

    public void setFinishListener(OnSelectDateOfTimeSlotFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_enter)
    public void finishSelect() {
        if (listener != null) {
            listener.onSelectFinish(tvStartDate.getText().toString(), tvEndDate.getText().toString());
        }
        dismiss();
    }

    @OnClick(R.id.tv_select_model)
    public void changeModel() {
        // The tag must be set in the layout, because a null tag makes toString throw here and in
        // intoDate.
        String nowModel = tvSelectModel.getTag().toString();
        if (SELECT_MODEL_OF_DAY.equals(nowModel)) {
            tvSelectModel.setTag(SELECT_MODEL_OF_MONTH);
            tvSelectModel.setText(R.string.bill_select_of_month);
        } else {
            tvSelectModel.setTag(SELECT_MODEL_OF_DAY);
            tvSelectModel.setText(R.string.bill_select_of_day);
        }
        // Runs after the tag has changed, so the start label is rewritten in the new format.
        afreshDate();

        // Reaches into the DatePicker's inner child views, taking the first child of the second
        // child of its first child; a null anywhere in that chain is caught and logged, and the
        // visibility is then left unchanged.
        try {
            // 按月选择时隐藏日期选择器中的日控件
            ViewGroup group = (ViewGroup) dpSelect.getChildAt(0);
            ((ViewGroup) group.getChildAt(1)).getChildAt(0)
                    .setVisibility(SELECT_MODEL_OF_DAY.equals(nowModel) ? View.GONE : View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void selectDate(View v) {
        // 0 stands for the start label and 1 for the end label, both here and in intoDate.
        changeCheckState(v.getId() == R.id.tv_start_date ? 0 : 1);
        intoDate(v.getId() == R.id.tv_start_date ? 0 : 1);
    }

    private void initView() {
        // The click goes through the bound listener, so the start label is selected and filled
        // before the picker is wired up.
        tvStartDate.performClick();

        // Re-initialises the picker with its own current date only to register this dialog as the
        // change listener.
        dpSelect.init(dpSelect.getYear(), dpSelect.getMonth(), dpSelect.getDayOfMonth(), this);
    }

    /**
     * check状态切换
     * @param type 切换状态的值
     */
    private void changeCheckState(int type) {
        tvStartDate.setSelected(type == 0);
        tvEndDate.setSelected(1 == type);
    }

    /**
     * 设置日期数据
     * @param type 日期类型
     */
    private void intoDate(int type) {
        TextView item = type == 0 ? tvStartDate : tvEndDate;
        String nowModel = tvSelectModel.getTag().toString();
        // getMonth is zero-based, so month 2 and day 5 give year-03-05 in day mode and year-03 in
        // month mode.
        String date = dpSelect.getYear() + "-"
                + formatDate(dpSelect.getMonth() + 1) + (SELECT_MODEL_OF_DAY.equals(nowModel) ? "-" + formatDate(dpSelect.getDayOfMonth()) : "");
        item.setText(date);
    }

    /**
     *
     * @param num 需要确保的日期数
     * @return 转化后的数值
     */
    private String formatDate(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * 切换日期时清除选择数据
     */
    private void afreshDate() {
        selectDate(tvStartDate);
        // Resetting the end label to its placeholder keeps it from holding a date in the old
        // format.
        tvEndDate.setText(R.string.bill_end_date);
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        intoDate(tvStartDate.isSelected() ? 0 : 1);
    }

}
