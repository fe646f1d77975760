/*
 * ButterKnife binding for the news tab. It sets the fragment's single RecyclerView after the
 * superclass binds its views, and clears it in unbind before the superclass clears its own.
 */
package com.bravivo.tuyida.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

/**
 * Binds the news-type list of the news tab.
 */
public class MainNewsFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private MainNewsFragment target;

  @UiThread
  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if recycler_view is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainNewsFragment target = this.target;
    // Calling unbind a second time throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
