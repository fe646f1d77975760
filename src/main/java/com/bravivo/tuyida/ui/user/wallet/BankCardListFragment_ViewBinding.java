/*
 * Binds the card list into the fragment and sends clicks on the add-card layout to addCard. The
 * layout gets no field in the fragment, so this binding holds the only reference that unbind uses
 * to detach its listener.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

/**
 * Binds the card list and the add-card view.
 */
public class BankCardListFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private BankCardListFragment target;

  private View viewLayoutAddCard;

  @UiThread
  public BankCardListFragment_ViewBinding(final BankCardListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_band_card, "field 'mRecyclerView'", RecyclerView.class);
    // Only a method is bound to this id, so the error text for a missing id names addCard rather
    // than a field.
    view = Utils.findRequiredView(source, R.id.layout_add_card, "method 'addCard'");
    viewLayoutAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Listeners are removed so the views no longer refer back to the target.
    viewLayoutAddCard.setOnClickListener(null);
    viewLayoutAddCard = null;

    super.unbind();
  }
}
