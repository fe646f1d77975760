/*
 * ButterKnife binding for SelectDateOfStartDialog. The constructor looks up the confirm button,
 * the label and the two pickers in the given view tree, stores them in the dialog's fields and
 * routes confirm clicks to finishSelect. unbind nulls those fields and detaches the click
 * listener.
 */
package com.bravivo.tuyida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;

public class SelectDateOfStartDialog_ViewBinding implements Unbinder {
    private SelectDateOfStartDialog target;

    private View tvEnterView;

    @UiThread
    public SelectDateOfStartDialog_ViewBinding(SelectDateOfStartDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDateOfStartDialog_ViewBinding(final SelectDateOfStartDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'finishSelect'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        tvEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishSelect();
            }
        });
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        target.npYear = Utils.findRequiredViewAsType(source, R.id.np_year, "field 'npYear'", NumberPicker.class);
        target.npMonth = Utils.findRequiredViewAsType(source, R.id.np_month, "field 'npMonth'", NumberPicker.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDateOfStartDialog target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEnter = null;
        target.tvSelectDate = null;
        target.npYear = null;
        target.npMonth = null;

        // Only the confirm view carries a listener, so it is the one view kept for clearing here.
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
    }
}
