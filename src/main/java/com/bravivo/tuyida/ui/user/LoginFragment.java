/*
 * Drives an account-and-password login screen: input is checked locally, then handed to the
 * injected presenter, which reports back through loginSuccess. On success the host activity is
 * closed and the user info is broadcast on EventBus. If an earlier sticky event asked for a
 * follow-up, a LoginType event is also posted; loginTypeEvent stores that request in mLoginType,
 * so the two methods share that field. Other clicks open the reset-password or register screens,
 * or toggle password masking.
 */
package com.bravivo.tuyida.ui.user;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.eventbus.LoginType;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.mvp.presenter.user.LoginPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment<LoginPresenter>
    implements UserContract.LoginView {

  /**
   * Mode codes for the presenter's login call; doLogin sends LOGIN_TYPE_ACCOUNT.
   */
  public static final int LOGIN_TYPE_ACCOUNT  = 1;
  public static final int LOGIN_TYPE_CAPTCHA  = 2;
  @BindView(R.id.iv_avatar) CircleImageView mIvAvatar;
  @BindView(R.id.et_account) EditText       mEtAccount;
  @BindView(R.id.et_pwd) EditText           mEtPwd;
  @BindView(R.id.btn_login) Button          mBtnLogin;
  @BindView(R.id.tv_forget_pwd) TextView    mTvForgetPwd;
  @BindView(R.id.iv_pwd_control) ImageView  mIvPwdControl;

  /**
   * Receive-side event type to post after a successful login. It stays null until loginTypeEvent
   * maps a recognised send type, and is then kept for the fragment's lifetime.
   */
  private String mLoginType;

  public static LoginFragment getInstance() {
    return new LoginFragment();
  }

  @Override protected int setupLayout() {
    return R.layout.fragment_login;
  }

  @Override protected void setupInject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override protected void init() {
    StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray), 0);
  }

  /**
   * Closes the activity first, then posts the user info; the follow-up LoginType, with a null
   * first argument, goes out only when mLoginType was set.
   */
  @Override public void loginSuccess(UserInfo userInfo) {
    getActivity().finish();
    EventBus.getDefault().post(userInfo);
    if (EmptyUtils.isNotEmpty(mLoginType)) {
      EventBus.getDefault().post(new LoginType(null, mLoginType));
    }
  }

  @OnClick(R.id.iv_back) public void onBackClicked() {
    getActivity().finish();
  }

  /**
   * Both fields are trimmed, so whitespace-only input counts as empty. The account is checked
   * before the password, so only the first missing value is reported.
   */
  @OnClick(R.id.btn_login) public void doLogin() {
    String account = mEtAccount.getText().toString().trim();
    String pwd = mEtPwd.getText().toString().trim();
    if (TextUtils.isEmpty(account)) {
      ToastUtils.showShortToast(R.string.username_not_null);
    } else if (EmptyUtils.isEmpty(pwd)) {
      ToastUtils.showShortToast(R.string.pwd_not_null);
    } else {
      mPresenter.login(account, pwd, LOGIN_TYPE_ACCOUNT);
    }
  }

  @OnClick(R.id.tv_forget_pwd) public void onMTvForgetPwdClicked() {
    pushFragment(ResetPwdFragment.getInstance());
  }

  @OnClick(R.id.tv_register) public void redirectToRegister() {
    pushFragment(RegisterFragment.getInstance());
  }

  /**
   * 密码显示控制
   */
  @OnClick(R.id.iv_pwd_control) public void pwdControl() {
    // The icon's tag must be a String of digits, or the cast or parse throws. Tag "0" means
    // masked: a click makes it "1" and shows plain text, while any other value goes back to "0"
    // and masks again.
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

  @Subscribe(sticky = true) public void loginTypeEvent(LoginType loginType) {
    // Removed at once so the sticky event acts only once and is not delivered again on a later
    // registration. Send types other than the two mapped ones leave mLoginType unchanged.
    EventBus.getDefault().removeStickyEvent(loginType);
    if (TextUtils.equals(loginType.getSendType(), LoginType.SEND_REFRESH_COLLECT_LIST)) {
      mLoginType = LoginType.RECEIVE_REFRESH_COLLECT_LIST;
    } else if (TextUtils.equals(loginType.getSendType(), LoginType.SEND_REFRESH_COLLECT_STATE)) {
      mLoginType = LoginType.RECEIVE_REFRESH_COLLECT_STATE;
    }
  }
}
