/*
 * Binds and clears the optional toolbar field of BaseFragment for ButterKnife: the constructor
 * looks up R.id.toolbar, and unbind nulls the field.
 */
package com.bravivo.tuyida.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // The toolbar is optional; screens without one keep mToolbar null.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // BaseFragment unbinds in onDetach, so the field stays set through onDestroy.
    target.mToolbar = null;
  }
}
