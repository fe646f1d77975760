/*
 * Binds MyWalletFragment's balance view and wires three clickable views to its open methods. The
 * clickable views are kept in fields so unbind can remove their listeners. unbind clears the
 * target, the balance field and each listener, then releases the parent bindings.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.MoneyTextView;

public class MyWalletFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private MyWalletFragment target;

  /**
   * Kept so unbind can detach the click listener; the same applies to cardView and balanceView.
   */
  private View billView;

  private View cardView;

  private View balanceView;

  @UiThread
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvMoney'", MoneyTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bill, "method 'openBillFragment'");
    billView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap opens the bill screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBillFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'openCardFragment'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCardFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balance, "method 'openBalanceFragment'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBalanceFragment();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails on the check above rather than on the nulled views
    // below.
    this.target = null;

    target.mTvMoney = null;

    // Removing each listener before dropping the view stops a late click from reaching a fragment
    // whose bindings are gone.
    billView.setOnClickListener(null);
    billView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;

    super.unbind();
  }
}
