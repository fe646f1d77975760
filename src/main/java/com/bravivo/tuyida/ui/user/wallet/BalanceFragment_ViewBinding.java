/*
 * Binds BalanceFragment's views and click handlers to an inflated layout. The constructor first
 * lets ProgressFragment_ViewBinding bind the base part. It then fills four view fields by id and
 * attaches debouncing click listeners to the recharge and encashment buttons, which call the
 * fragment's methods. unbind undoes these steps in reverse, and a second call throws.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.MoneyTextView;

public class BalanceFragment_ViewBinding extends ProgressFragment_ViewBinding {
  /**
   * Cleared by unbind and checked there to detect a repeat call.
   */
  private BalanceFragment target;

  /**
   * Holds the recharge button so unbind can detach its listener.
   */
  private View view2131296315;

  /**
   * Holds the encashment button for the same reason.
   */
  private View view2131296310;

  @UiThread
  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvMoney'", MoneyTextView.class);
    target.mTvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'mTvRechargeBalance'", TextView.class);
    target.mTvPresenterBalance = Utils.findRequiredViewAsType(source, R.id.tv_presenter_balance, "field 'mTvPresenterBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'openRechargeFragment'");
    view2131296315 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap pushes only one fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRechargeFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_encashment, "method 'openEncashmentFragment'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEncashmentFragment();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvMoney = null;
    target.mTvRechargeBalance = null;
    target.mTvPresenterBalance = null;

    // Removing the listeners stops the buttons from keeping a reference to the fragment.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;

    // The base part is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
