/*
 * ButterKnife binding for the change-phone page. It sets six view fields after the base fragment
 * binding, and unbind clears them before the superclass releases its own. No listeners are
 * attached, so unbind only clears fields.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

/**
 * Binds the change-phone form; the click listeners are set by the presenter, not here.
 */
public class EditPhoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditPhoneFragment target;

  @UiThread
  public EditPhoneFragment_ViewBinding(EditPhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another type. For example,
    // tv_captcha must be a CountDownTextView.
    target.tvAlreadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_already_number, "field 'tvAlreadyNumber'", TextView.class);
    target.tvCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_captcha, "field 'tvCaptcha'", CountDownTextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.etOriginalPhone = Utils.findRequiredViewAsType(source, R.id.et_original_phone, "field 'etOriginalPhone'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPhoneFragment target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlreadyNumber = null;
    target.tvCaptcha = null;
    target.etCaptcha = null;
    target.etOriginalPhone = null;
    target.etNewPhone = null;
    target.tvEnter = null;

    // The superclass unbinds after this class's six fields are cleared.
    super.unbind();
  }
}
