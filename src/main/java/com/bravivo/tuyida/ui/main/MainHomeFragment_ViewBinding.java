/*
 * ButterKnife binding for the home tab. The constructor runs the superclass binding, then finds
 * each required view under source, assigns the fragment's fields and attaches click listeners.
 * unbind undoes this in reverse and then lets the superclass clear its own bindings.
 */
package com.bravivo.tuyida.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.BannerLayout;

/**
 * Binds the home tab: banner, module grid and the search panel with its clear and cancel
 * actions. The search panel is both a field and the view whose click opens the search.
 */
public class MainHomeFragment_ViewBinding extends ProgressFragment_ViewBinding {
  /**
   * Cleared on the first unbind, which is what lets a second call be detected.
   */
  private MainHomeFragment target;

  /**
   * Kept only so unbind can detach the clear listener.
   */
  private View viewTvClear;

  /**
   * Kept only so unbind can detach the search-panel listener.
   */
  private View viewLayoutSearch;

  /**
   * Kept only so unbind can detach the right-hand listener, since the fragment has no field for
   * this view.
   */
  private View viewTvRight;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for the three clickable views. Each is saved in its own field before the next lookup
    // overwrites it.
    View view;
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerLayout'", BannerLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Looked up once as a plain View, so the same instance can be cast for mTvClear and stored for
    // unbinding. A missing id throws an IllegalStateException that names this field and method.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'clickClear'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    viewTvClear = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling clickClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    // layout_search is stored without a cast, because both the field and the click handler use it
    // as a plain View.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'clickSearch'");
    target.mLayoutSearch = view;
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    // tv_right needs only a click handler, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickRight'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerLayout = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.mTvClear = null;
    target.mRcvSearch = null;
    target.mLayoutContent = null;
    target.mLayoutSearch = null;

    // Listeners are removed so the views no longer refer back to the target.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    // The superclass unbinds last, after this class's own views and listeners are released.
    super.unbind();
  }
}
