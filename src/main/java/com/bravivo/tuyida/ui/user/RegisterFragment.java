/*
 * Runs a phone-number registration screen. sendCaptcha asks the presenter for a verification code,
 * and sendCaptchaSuccess starts a countdown on the send button. doRegister validates every field
 * before calling registerUser, and the presenter reports a finished registration through
 * loginSuccess, which broadcasts the user info on EventBus and closes the activity. The countdown
 * view is shared between these callbacks and onDestroyView, which cancels it. Two icons toggle
 * masking of the password and its confirmation independently.
 */
package com.bravivo.tuyida.ui.user;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.support.util.ValidationUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.constant.Constant;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.mvp.presenter.user.RegisterPresenter;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment<RegisterPresenter>
    implements UserContract.RegisterView {

  @BindView(R.id.et_account) EditText mEtAccount;
  @BindView(R.id.et_user_name) EditText mEtUserName;
  @BindView(R.id.et_pwd) EditText mEtPwd;
  @BindView(R.id.et_positive) EditText mEtPositive;
  @BindView(R.id.et_captcha) EditText mEtCaptcha;
  @BindView(R.id.tv_send_captcha) CountDownTextView mTvCaptcha;
  @BindView(R.id.btn_register) Button mBtnRegister;
  @BindView(R.id.iv_pwd_control) ImageView mIvPwdControl;
  @BindView(R.id.iv_positive_control) ImageView mIvPositiveControl;

  public static RegisterFragment getInstance() {
    return new RegisterFragment();
  }

  @Override protected int setupLayout() {
    return R.layout.fragment_register;
  }

  @Override protected void setupInject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override protected void init() {

  }

  @Override public void onDestroyView() {
    // Cancelled before super, while the view still exists, so the running countdown is stopped.
    mTvCaptcha.cancel();
    super.onDestroyView();
  }

  @Override public void sendCaptchaSuccess(EditResult editResult) {
    // A result that reports failure shows its own message and starts no countdown. Only success
    // starts it, and its finish callback restores the send-code label.
    if (!editResult.isSuccess()) {
      ToastUtils.showShortToast(editResult.getMessage());
    } else {
      ToastUtils.showShortToast(R.string.send_success);
      mTvCaptcha.startTimer(new CountDownTextView.TimerListener() {
        @Override public void onFinish() {
          mTvCaptcha.setText(R.string.send_captcha);
        }
      });
    }
  }

  @Override public void loginSuccess(UserInfo userInfo) {
    EventBus.getDefault().post(userInfo);
    getActivity().finish();
  }

  /**
   * Pops this fragment rather than finishing the activity.
   */
  @OnClick(R.id.iv_back) public void doBack() {
    popFragment();
  }

  /**
   * 发送验证码
   */
  @OnClick(R.id.tv_send_captcha) public void sendCaptcha() {
    String mobileNo = mEtAccount.getText().toString().trim();
    // The trimmed number must pass the phone check; an invalid one shows the phone toast and sends
    // nothing.
    if (!ValidationUtils.isPhone(mobileNo)) {
      ToastUtils.showShortToast(R.string.phone_not_null);
    } else {
      mPresenter.sendCaptcha(mobileNo, Constant.CAPTCHA_TYPE_REGISTER);
    }
  }

  /**
   * 注册
   */
  @OnClick(R.id.btn_register) public void doRegister() {
    String account = mEtAccount.getText().toString().trim();
    String userName = mEtUserName.getText().toString().trim();
    String pwd = mEtPwd.getText().toString().trim();
    String positive = mEtPositive.getText().toString().trim();
    String captcha = mEtCaptcha.getText().toString().trim();
    // Checks run in order and stop at the first failure, so each click shows one toast. Password
    // length must be 6 to 20 inclusive after trimming: "abc12" (5) is rejected, a 20-character
    // value passes, and 21 characters are rejected. The confirmation must equal the trimmed
    // password exactly.
    if (!ValidationUtils.isPhone(account)) {
      ToastUtils.showShortToast(R.string.phone_not_null);
    } else if (EmptyUtils.isEmpty(userName)) {
      ToastUtils.showShortToast(R.string.username_not_null);
    } else if (EmptyUtils.isEmpty(pwd)) {
      ToastUtils.showShortToast(R.string.pwd_not_null);
    } else if (pwd.length() < 6 || pwd.length() > 20) {
      ToastUtils.showShortToast(R.string.pwd_length_error);
    } else if (EmptyUtils.isEmpty(positive)) {
      ToastUtils.showShortToast(R.string.pwd_positive_not_null);
    } else if (!TextUtils.equals(pwd, positive)) {
      ToastUtils.showShortToast(R.string.pwd_not_alike);
    } else if (EmptyUtils.isEmpty(captcha)) {
      ToastUtils.showShortToast(R.string.captcha_not_null);
    } else {
      // The arguments go in this order: account, then captcha, then user name and password.
      mPresenter.registerUser(account ,captcha, userName, pwd);
    }
  }

  /**
   * 密码显示控制
   */
  @OnClick(R.id.iv_pwd_control) public void pwdControl() {
    // Needs the icon's tag to be a String of digits. "0" becomes "1" and reveals the text;
    // anything else becomes "0" and masks it.
    int curTag = Integer.parseInt((String) mIvPwdControl.getTag());
    mIvPwdControl.setTag(curTag == 0 ? "1" : "0");
    if (curTag == 0) {
      mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      mIvPwdControl.setImageResource(R.mipmap.ic_login_pwd_visible);
    } else {
      mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mIvPwdControl.setImageResource(R.mipmap.ic_login_pwd_gone);
    }
  }

  /**
   * 密码显示控制
   */
  @OnClick(R.id.iv_positive_control) public void positiveControl() {
    // Same toggle as pwdControl but with its own tag and field, so the confirmation can be shown
    // while the password stays masked.
    int curTag = Integer.parseInt((String) mIvPositiveControl.getTag());
    mIvPositiveControl.setTag(curTag == 0 ? "1" : "0");
    if (curTag == 0) {
      mEtPositive.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      mIvPositiveControl.setImageResource(R.mipmap.ic_login_pwd_visible);
    } else {
      mEtPositive.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mIvPositiveControl.setImageResource(R.mipmap.ic_login_pwd_gone);
    }
  }
}
