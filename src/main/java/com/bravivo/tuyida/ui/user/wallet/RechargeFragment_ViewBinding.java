/*
 * Binds RechargeFragment's view fields to the views of its inflated layout, wires the submit
 * button to requestRecharge, and undoes all of it on unbind. The constructor runs the parent
 * binding first, then looks up each view by id and fails if a view is missing or of the wrong
 * type. unbind clears the fields and the click listener before the parent unbinds, and it may run
 * only once.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

public class RechargeFragment_ViewBinding extends ProgressFragment_ViewBinding {
  private RechargeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same submit view after the field
   * has been cleared.
   */
  private View btnSubmitView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEtRechargeCount = Utils.findRequiredViewAsType(source, R.id.et_recharge_count, "field 'mEtRechargeCount'", EditText.class);
    target.mRbYl = Utils.findRequiredViewAsType(source, R.id.rb_yl, "field 'mRbYl'", RadioButton.class);
    target.mRbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'mRbZfb'", RadioButton.class);
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'requestRecharge'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap calls
    // requestRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestRecharge();
      }
    });
    target.mRlYl = Utils.findRequiredViewAsType(source, R.id.rl_yl, "field 'mRlYl'", RelativeLayout.class);
    target.mRlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    target.mRlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'mRlWx'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRechargeCount = null;
    target.mRbYl = null;
    target.mRbZfb = null;
    target.mRbWx = null;
    target.mCbProtocol = null;
    target.mBtnSubmit = null;
    target.mRlYl = null;
    target.mRlZfb = null;
    target.mRlWx = null;

    // The listener is detached here because the fields no longer hold the button.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
