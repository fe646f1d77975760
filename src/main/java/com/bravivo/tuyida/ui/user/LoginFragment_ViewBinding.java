/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each needed view, stores
 * it in the fragment's fields and wires click handlers that call the fragment's methods; unbind
 * reverses that. Each clickable view is also kept in a field here so unbind can detach its
 * listener. The superclass binding is set up first and torn down last.
 */
package com.bravivo.tuyida.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private LoginFragment target;

  /**
   * Holds the login button so its listener can be removed in unbind. The view fields below play
   * the same role for forgot-password, the password toggle, back and register.
   */
  private View view2131296311;

  private View view2131296744;

  private View view2131296441;

  private View view2131296421;

  private View view2131296766;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails if the view is missing or has another type; the quoted text names
    // the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'doLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131296311 = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onMTvForgetPwdClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvForgetPwdClicked();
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
    // The back and register views bind only a method, not a field, so the fragment holds no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'redirectToRegister'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirectToRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target before the rest makes any second call fail here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;
    target.mTvForgetPwd = null;
    target.mIvPwdControl = null;

    // Listeners are detached so the views no longer reference the fragment through them.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;

    super.unbind();
  }
}
