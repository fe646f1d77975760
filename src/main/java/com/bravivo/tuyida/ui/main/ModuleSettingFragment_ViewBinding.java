/*
 * ButterKnife binding for the module setting page. It binds the module list and the right-hand
 * toolbar text, routes taps on that text to rightClick, and in unbind clears the fields, detaches
 * the listener, then hands over to the superclass.
 */
package com.bravivo.tuyida.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

/**
 * Binds the module list and the toolbar's right-hand confirm text, whose click saves the choice.
 */
public class ModuleSettingFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private ModuleSettingFragment target;

  /**
   * Kept so unbind can detach the listener, even after the field on the fragment is cleared.
   */
  private View viewTvRight;

  @UiThread
  public ModuleSettingFragment_ViewBinding(final ModuleSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A single lookup serves both the typed mTvRight field and the click listener. A missing or
    // non-TextView tv_right throws.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'rightClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener ignores rapid repeat taps, so rightClick is not run twice by one
    // fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModuleSettingFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvRight = null;

    // Listeners are removed so the views no longer refer back to the target.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    // The superclass releases its views after this class's own views and listener.
    super.unbind();
  }
}
