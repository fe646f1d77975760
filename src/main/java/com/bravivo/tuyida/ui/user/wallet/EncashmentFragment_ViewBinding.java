/*
 * Binds EncashmentFragment's three row layouts by id on top of the inherited ProgressFragment
 * bindings. unbind nulls the rows and then releases the parent bindings.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

public class EncashmentFragment_ViewBinding extends ProgressFragment_ViewBinding {
  /**
   * Non-null only while bound; unbind sets it to null and relies on that to reject a second call.
   */
  private EncashmentFragment target;

  @UiThread
  public EncashmentFragment_ViewBinding(EncashmentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRlYl = Utils.findRequiredViewAsType(source, R.id.rl_yl, "field 'mRlYl'", RelativeLayout.class);
    target.mRlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    target.mRlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'mRlWx'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EncashmentFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlYl = null;
    target.mRlZfb = null;
    target.mRlWx = null;

    super.unbind();
  }
}
