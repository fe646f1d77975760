/*
 * Binds the card form's fields and wires two clicks: the submit button calls submit and the
 * send-code label calls sendCaptcha on the fragment. The two clickable views are also kept in this
 * binding, so unbind can detach their listeners after it has nulled the fragment's fields, before
 * it hands over to the base binding.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

/**
 * Binds the add-card form; the submit button and the send-code text are also click targets.
 */
public class AddBandCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AddBandCardFragment target;

  /**
   * Kept apart from the fragment's field, which unbind nulls first, so the listener can still be
   * removed afterwards.
   */
  private View viewBtnSubmit;

  private View viewTvSendCaptcha;

  @UiThread
  public AddBandCardFragment_ViewBinding(final AddBandCardFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both, so an
    // error for a missing id tells which of them needed it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener drops taps that come right after an accepted one, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvCardUser = Utils.findRequiredViewAsType(source, R.id.tv_card_user, "field 'tvCardUser'", TextView.class);
    target.tvIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_identity_card, "field 'tvIdentityCard'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_captcha, "field 'tvSendCaptcha' and method 'sendCaptcha'");
    // The cast checks that the view is a CountDownTextView; a plain TextView at this id makes
    // binding fail.
    target.tvSendCaptcha = Utils.castView(view, R.id.tv_send_captcha, "field 'tvSendCaptcha'", CountDownTextView.class);
    viewTvSendCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCaptcha();
      }
    });
  }

  @Override
  public void unbind() {
    AddBandCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etCardNumber = null;
    target.etCaptcha = null;
    target.tvCardUser = null;
    target.tvIdentityCard = null;
    target.etPhone = null;
    target.tvCardType = null;
    target.tvSendCaptcha = null;

    // Listeners are removed so the views no longer refer back to the target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvSendCaptcha.setOnClickListener(null);
    viewTvSendCaptcha = null;

    super.unbind();
  }
}
