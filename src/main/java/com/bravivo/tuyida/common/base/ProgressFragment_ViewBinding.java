/*
 * Extends the BaseFragment binding with ProgressFragment's optional empty_layout view; the
 * superclass constructor binds the toolbar first.
 */
package com.bravivo.tuyida.common.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.ui.widget.EmptyLayout;

public class ProgressFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept separately because the superclass's target field is private.
   */
  private ProgressFragment target;

  @UiThread
  public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;

    // The subclass field is cleared first, then super.unbind clears mToolbar.
    super.unbind();
  }
}
