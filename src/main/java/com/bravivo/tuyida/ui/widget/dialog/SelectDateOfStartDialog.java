/*
 * Shows a year and month picker dialog and reports the chosen month as text. onCreate inflates the
 * layout, binds the views through ButterKnife, then sets the picker ranges and today's month.
 * After that, every change on either picker rewrites the preview label. The confirm click hands
 * that label's text to the listener and closes the dialog, and the binding is released when the
 * window detaches.
 */
package com.bravivo.tuyida.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.interfaces.OnSelectDateFinishListener;

import java.util.Calendar;
import java.util.Locale;

public class SelectDateOfStartDialog extends Dialog implements NumberPicker.OnValueChangeListener{

    @BindView(R.id.np_year)
    NumberPicker npYear;
    @BindView(R.id.np_month)
    NumberPicker npMonth;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    private OnSelectDateFinishListener listener;
    private Unbinder unbinder;

    public SelectDateOfStartDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_bill_select_calender_of_single_date);
        // Binding must come before initView, which uses the bound pickers and label.
        unbinder = ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the views bound in onCreate; unbinder is only assigned there, so the dialog
        // must have been created first.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_enter)
    public void finishSelect() {
        if (listener != null){
            // The listener receives the label text exactly as shown, in the form year - MM with
            // spaces around the dash.
            listener.onSelectFinish(tvSelectDate.getText().toString());
        }
        dismiss();
    }

    /**
     * 日期数据响应监听
     * @param listener 回调接口
     */
    public void setFinishListener(OnSelectDateFinishListener listener){
        this.listener = listener;
    }

    /**
     * 初始化数据源
     */
    private void initView() {
        npYear.setOnValueChangedListener(this);
        npMonth.setOnValueChangedListener(this);

        npYear.setMinValue(1900);
        npYear.setMaxValue(2100);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to match the picker's 1 to 12 range.
        int month = calendar.get(Calendar.MONTH) + 1;
        npYear.setValue(year);
        npMonth.setValue(month);
        tvSelectDate.setText(formatDate(year) + " - " + formatDate(month));
    }

    /**
     * 确保日期显示正常
     * @param num 日期数
     * @return 格式化后的日期
     */
    private String formatDate(int num) {
        // Pads one-digit values with a leading zero: 5 gives "05", 12 gives "12", and a four-digit
        // year is unchanged.
        return num < 10 ? "0" + num : "" + num;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Reads both pickers rather than newVal, so the label is right whichever picker fired.
        tvSelectDate.setText(formatDate(npYear.getValue()) + " - " + formatDate(npMonth.getValue()));
    }
}
