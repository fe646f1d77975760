/*
 * Finds the refresh container and the list in the fragment's root and puts them into its fields
 * after the progress base has bound its own views; unbind nulls them and then lets the base clear
 * its part.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

/**
 * Binds the vehicle list and its pull-to-refresh container.
 */
public class VehicleListFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private VehicleListFragment target;

  @UiThread
  public VehicleListFragment_ViewBinding(VehicleListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both ids must be in the layout passed as source, or binding fails on the first one that is
    // missing.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
