/*
 * ButterKnife binding for SelectDateOfTimeSlotDialog. The constructor finds the confirm, mode,
 * start and end labels and the DatePicker in the given view tree, and stores them in the dialog's
 * fields. It routes their clicks to finishSelect, changeModel and selectDate, and unbind reverses
 * all of it.
 */
package com.bravivo.tuyida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;

public class SelectDateOfTimeSlotDialog_ViewBinding implements Unbinder {
    private SelectDateOfTimeSlotDialog target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners after the
     * dialog's fields are nulled.
     */
    private View tvEnterView;
    private View tvSelectModelView;
    private View tvStartDateView;
    private View tvEndDateView;

    @UiThread
    public SelectDateOfTimeSlotDialog_ViewBinding(SelectDateOfTimeSlotDialog target) {
        // Roots the lookup at the dialog window's decor view, so the dialog's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDateOfTimeSlotDialog_ViewBinding(final SelectDateOfTimeSlotDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'finishSelect'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        tvEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tvSelectModel' and method 'changeModel'");
        target.tvSelectModel = Utils.castView(view, R.id.tv_select_model, "field 'tvSelectModel'", TextView.class);
        tvSelectModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeModel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'selectDate'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both date labels pass the clicked view on, so selectDate can tell start from end
                // by its id.
                target.selectDate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'selectDate'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDate(p0);
            }
        });
        // The DatePicker gets no click listener, so no view is saved for it.
        target.dpSelect = Utils.findRequiredViewAsType(source, R.id.dp_select, "field 'dpSelect'", DatePicker.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDateOfTimeSlotDialog target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEnter = null;
        target.tvSelectModel = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.dpSelect = null;

        // Removing the listeners stops these views from calling back into the dialog.
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
        tvSelectModelView.setOnClickListener(null);
        tvSelectModelView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
    }
}
