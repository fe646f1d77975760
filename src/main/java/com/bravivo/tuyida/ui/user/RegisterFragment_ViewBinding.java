/*
 * Attaches RegisterFragment to its layout. The constructor finds the five text inputs, the
 * send-code countdown, the register button and two masking icons, assigns them to the fragment,
 * and routes five clicks to the fragment's handlers; unbind undoes both. Lookups run after the
 * superclass binding, and unbind clears this class's state before calling the superclass.
 */
package com.bravivo.tuyida.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment_ViewBinding;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null once unbind has run; unbind uses this to reject a second call.
   */
  private RegisterFragment target;

  /**
   * The send-code view, kept so its listener can be removed. The fields below hold the register
   * button, both toggle icons and the back view for the same purpose.
   */
  private View view2131296771;

  private View view2131296316;

  private View view2131296441;

  private View view2131296440;

  private View view2131296421;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another class; the text names
    // the field for that error.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPositive = Utils.findRequiredViewAsType(source, R.id.et_positive, "field 'mEtPositive'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_captcha, "field 'mTvCaptcha' and method 'sendCaptcha'");
    // Cast to CountDownTextView because the fragment calls its timer methods, so the layout must
    // use that class for this id.
    target.mTvCaptcha = Utils.castView(view, R.id.tv_send_captcha, "field 'mTvCaptcha'", CountDownTextView.class);
    view2131296771 = view;
    // Debounced, so repeated taps before the first one is handled do not call sendCaptcha again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'doRegister'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_control, "field 'mIvPwdControl' and method 'pwdControl'");
    target.mIvPwdControl = Utils.castView(view, R.id.iv_pwd_control, "field 'mIvPwdControl'", ImageView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_control, "field 'mIvPositiveControl' and method 'positiveControl'");
    target.mIvPositiveControl = Utils.castView(view, R.id.iv_positive_control, "field 'mIvPositiveControl'", ImageView.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveControl();
      }
    });
    // Back is bound to doBack only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, which makes a repeated unbind throw above.
    this.target = null;

    target.mEtAccount = null;
    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mEtPositive = null;
    target.mEtCaptcha = null;
    target.mTvCaptcha = null;
    target.mBtnRegister = null;
    target.mIvPwdControl = null;
    target.mIvPositiveControl = null;

    // Listeners are removed from the stored views so they stop referring to the fragment.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;

    super.unbind();
  }
}
