/*
 * ButterKnife binding for the news list page. It binds the RecyclerView and the SwipeRefreshLayout
 * on top of the progress-fragment binding, and clears both before the superclass unbinds.
 */
package com.bravivo.tuyida.ui.news;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

/**
 * Binds the news list and its pull-to-refresh container.
 */
public class NewsInfoFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private NewsInfoFragment target;

  @UiThread
  public NewsInfoFragment_ViewBinding(NewsInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or has the wrong type, so the layout must contain
    // recycler_view and swipe_layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsInfoFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Runs after this class's fields are cleared, so the superclass views are released last.
    super.unbind();
  }
}
