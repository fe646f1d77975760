/*
 * Connects MainMineFragment's annotated fields and click methods to its inflated layout: the
 * constructor looks up each view, assigns the avatar and two text fields, and attaches click
 * listeners that call doLogin, redirectToCar and redirectToWallet. unbind reverses all of this and
 * may run only once.
 */
package com.bravivo.tuyida.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainMineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainMineFragment target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296420;

  private View view2131296482;

  private View viewMyWallet;

  @UiThread
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The avatar serves as both field and click target, hence one lookup whose message names both;
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'doLogin'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    view2131296420 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens one screen rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvVehicleBindState = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_bind_state, "field 'mTvVehicleBindState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_car, "method 'redirectToCar'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_wallet, "method 'redirectToWallet'");
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToWallet();
      }
    });
  }

  @Override
  public void unbind() {
    MainMineFragment target = this.target;
    // A second unbind throws IllegalStateException instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvLogin = null;
    target.mTvVehicleBindState = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;

    // The superclass unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
