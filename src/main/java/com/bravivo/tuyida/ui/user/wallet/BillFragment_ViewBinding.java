/*
 * Looks up seven views of the bill screen (the type and month labels, two icons, the refresh
 * container, the bill list and the tag flow) and stores them in the fragment's fields. No listener
 * is attached here, so unbind only nulls the fields before the base binding clears its own.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the bill screen; its click listeners are set by the presenter, not here.
 */
public class BillFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private BillFragment target;

  @UiThread
  public BillFragment_ViewBinding(BillFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
    // TagFlowLayout comes from the flowlayout library, and the view at this id must be of that
    // type or the cast fails.
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ivCalender = Utils.findRequiredViewAsType(source, R.id.iv_calender, "field 'ivCalender'", ImageView.class);
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillType = null;
    target.ivRight = null;
    target.swipeLayout = null;
    target.rvBill = null;
    target.tagFlow = null;
    target.tvMonth = null;
    target.ivCalender = null;

    // The base unbinds after the subclass, the reverse of construction, where super binds first.
    super.unbind();
  }
}
