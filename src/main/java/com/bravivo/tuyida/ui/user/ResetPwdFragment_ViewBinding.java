/*
 * Connects ResetPwdFragment to its layout. The constructor runs the base binding, then finds each
 * required view in source, stores it in the fragment's field and attaches a debouncing click
 * listener that calls the matching fragment method. The clickable views are also kept here so that
 * unbind can detach their listeners, clear the fragment's fields and then run the base unbind.
 * Unbinding works only once.
 */
package com.bravivo.tuyida.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

public class ResetPwdFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private ResetPwdFragment target;

  /**
   * Kept only so unbind can remove the listeners. btnResetView has no fragment field, because
   * btn_reset is bound to a method only.
   */
  private View ivBackView;
  private View tvSendCaptchaView;
  private View ivPwdControlView;
  private View ivPositiveControlView;
  private View btnResetView;

  @UiThread
  public ResetPwdFragment_ViewBinding(final ResetPwdFragment target, View source) {
    // The base bindings are set up first, so the base class's views exist before this class adds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'doBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier bound click is still
    // being handled, so a quick double tap calls doBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds and casts the view in
    // one step.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_captcha, "field 'mTvSendCaptcha' and method 'sendCaptcha'");
    target.mTvSendCaptcha = Utils.castView(view, R.id.tv_send_captcha, "field 'mTvSendCaptcha'", CountDownTextView.class);
    tvSendCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_control, "field 'mIvPwdControl' and method 'pwdControl'");
    target.mIvPwdControl = Utils.castView(view, R.id.iv_pwd_control, "field 'mIvPwdControl'", ImageView.class);
    ivPwdControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_control, "field 'mIvPositiveControl' and method 'positiveControl'");
    target.mIvPositiveControl = Utils.castView(view, R.id.iv_positive_control, "field 'mIvPositiveControl'", ImageView.class);
    ivPositiveControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveControl();
      }
    });
    // Only a click handler is attached here, because the fragment declares no field for btn_reset.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'resetPwd'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mEtCaptcha = null;
    target.mTvSendCaptcha = null;
    target.mIvPwdControl = null;
    target.mIvPositiveControl = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the fragment alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendCaptchaView.setOnClickListener(null);
    tvSendCaptchaView = null;
    ivPwdControlView.setOnClickListener(null);
    ivPwdControlView = null;
    ivPositiveControlView.setOnClickListener(null);
    ivPositiveControlView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;

    // The base unbind runs last, after this class has cleared its own state.
    super.unbind();
  }
}
