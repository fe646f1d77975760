/*
 * Binds a NaviFragment's view fields and click handlers to views found in a source view, and
 * undoes both on unbind. The constructor looks up each required view by resource id and casts it
 * to the field's type where one is needed. It stores the view on the target and wraps each click
 * handler in a DebouncingOnClickListener that forwards to a method on the target. Views that carry
 * a click handler are also kept in fields here so unbind can detach their listeners. The base
 * binding runs first in the constructor and last in unbind.
 */
package com.bravivo.tuyida.ui.navi;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseMapFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.Collect;

public class NaviFragment_ViewBinding extends BaseMapFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NaviFragment target;

  /**
   * Each of these fields holds a view whose click listener this binding installed, so unbind can
   * remove the listener without looking the view up again.
   */
  private View viewTvClear;

  private View viewFlReturn;

  private View viewLayoutCollect;

  private View viewLayoutChoosePoint;

  private View viewLayoutNaviBottom;

  private View viewIvNavi;

  private View viewTvCloseCollect;

  @UiThread
  public NaviFragment_ViewBinding(final NaviFragment target, View source) {
    // The base binding handles the views declared for the map fragment superclass before the
    // fields of this fragment are bound.
    super(target, source);

    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLayoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'mLayoutAction'", LinearLayout.class);
    // tv_clear is both a field and a click target, so it is fetched once as a plain View for the
    // listener and then cast for the field. The description names both uses, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'clickClear'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    viewTvClear = view;
    // The debouncing listener ignores a repeated click until it re-enables itself, so a quick
    // double tap calls clickClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'mTvDirection'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", Collect.class);
    target.mLayoutCollectList = Utils.findRequiredView(source, R.id.layout_collect_list, "field 'mLayoutCollectList'");
    target.mRcvPoi = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRcvPoi'", RecyclerView.class);
    target.mRcvCollect = Utils.findRequiredViewAsType(source, R.id.rcv_collect, "field 'mRcvCollect'", RecyclerView.class);
    // fl_return is bound only for its click handler and has no field on the fragment, so
    // viewFlReturn is its only reference.
    view = Utils.findRequiredView(source, R.id.fl_return, "method 'clickReturn'");
    viewFlReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReturn();
      }
    });
    // Clicking layout_collect calls getCollectList on the fragment, just as the other click-only
    // views below each forward to one fragment method.
    view = Utils.findRequiredView(source, R.id.layout_collect, "method 'getCollectList'");
    viewLayoutCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCollectList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_point, "method 'clickChoosePoint'");
    viewLayoutChoosePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChoosePoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_navi_bottom, "method 'doNavi'");
    viewLayoutNaviBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNavi();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi, "method 'clickNavi'");
    viewIvNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_collect, "method 'clickCloseCollect'");
    viewTvCloseCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseCollect();
      }
    });
  }

  @Override
  public void unbind() {
    NaviFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as released; the local copy is used for the rest
    // of the method.
    this.target = null;

    // Nulling the fragment's view references lets the views be collected while the fragment itself
    // stays alive.
    target.mEtSearch = null;
    target.mLayoutAction = null;
    target.mTvClear = null;
    target.mLayoutBottom = null;
    target.mTvAddress = null;
    target.mTvDirection = null;
    target.mCollect = null;
    target.mLayoutCollectList = null;
    target.mRcvPoi = null;
    target.mRcvCollect = null;

    // Each anonymous listener holds the target, so removing it from views that may outlive this
    // binding drops that reference.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewFlReturn.setOnClickListener(null);
    viewFlReturn = null;
    viewLayoutCollect.setOnClickListener(null);
    viewLayoutCollect = null;
    viewLayoutChoosePoint.setOnClickListener(null);
    viewLayoutChoosePoint = null;
    viewLayoutNaviBottom.setOnClickListener(null);
    viewLayoutNaviBottom = null;
    viewIvNavi.setOnClickListener(null);
    viewIvNavi = null;
    viewTvCloseCollect.setOnClickListener(null);
    viewTvCloseCollect = null;

    // Base fields are released after this class's own, the reverse of the constructor's order.
    super.unbind();
  }
}
