/*
 * ButterKnife binding for the point picker. After the map-fragment superclass binds its views,
 * this class adds the RecyclerView, and in unbind it clears that field before the superclass
 * unbinds.
 */
package com.bravivo.tuyida.ui.navi;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseMapFragment_ViewBinding;

/**
 * Binds the list of places around the map centre; the map views are bound by the superclass.
 */
public class ChoosePointFragment_ViewBinding extends BaseMapFragment_ViewBinding {
  private ChoosePointFragment target;

  @UiThread
  public ChoosePointFragment_ViewBinding(ChoosePointFragment target, View source) {
    // Must run first, because the map views belong to the superclass binding.
    super(target, source);

    this.target = target;

    // Throws if recycler_view is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePointFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
