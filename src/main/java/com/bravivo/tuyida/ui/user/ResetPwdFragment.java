/*
 * Reset-password screen: it reads the account, new password, confirmation and captcha from the
 * bound fields, checks them locally, and passes them to the injected presenter. The presenter
 * answers through sendCaptchaSuccess and resetPwdComplete. The captcha button is a countdown view
 * that starts only after a successful send and is cancelled in onDestroyView. Each eye icon keeps
 * a "0"/"1" string tag recording whether its password field is currently shown as plain text.
 */
package com.bravivo.tuyida.ui.user;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.support.util.ValidationUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;
import com.bravivo.tuyida.common.constant.Constant;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.mvp.presenter.user.ResetPwdPresenter;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

/**
 * 重置密码界面
 */

public class ResetPwdFragment extends BaseFragment<ResetPwdPresenter> implements UserContract.ResetPwdView{

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Takes no arguments and builds a fresh instance, so this screen needs no argument bundle.
     */
    public static ResetPwdFragment getInstance()
    {
        return new ResetPwdFragment();
    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {

    }

    /**
     * The countdown is stopped while mTvSendCaptcha is still bound, before the base class tears
     * the view down, so the timer does not keep updating a view that is gone.
     */
    @Override
    public void onDestroyView() {
        mTvSendCaptcha.cancel();
        super.onDestroyView();
    }

    /**
     * The cast requires the host activity to be a FragmentStackActivity; any other host throws
     * ClassCastException.
     */
    @OnClick(R.id.iv_back)
    public void doBack()
    {
        ((FragmentStackActivity)getActivity()).popFragment();
    }

    /**
     * Only a successful send starts the countdown, and onFinish restores the button label. On
     * failure the server message is shown and the button stays usable for another try.
     */
    @Override
    public void sendCaptchaSuccess(EditResult editResult) {
        if(editResult.isSuccess()){
            ToastUtils.showShortToast(R.string.send_success);
            mTvSendCaptcha.startTimer(new CountDownTextView.TimerListener() {
                @Override
                public void onFinish() {
                    mTvSendCaptcha.setText(R.string.send_captcha);
                }
            });
        }else {
            ToastUtils.showShortToast(editResult.getMessage());
        }
    }

    /**
     * On success this screen pops itself off the stack. On failure the form stays filled in so the
     * user can correct it.
     */
    @Override
    public void resetPwdComplete(EditResult editResult) {
        if(editResult.isSuccess()){
            ToastUtils.showShortToast(R.string.reset_pwd_success);
            popFragment();
        }else {
            ToastUtils.showShortToast(editResult.getMessage());
        }
    }

    @BindView(R.id.et_account)
    EditText mEtAccount;

    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;

    /**
     * No request is made unless the trimmed account passes ValidationUtils.isPhone.
     * CAPTCHA_TYPE_FORGET tags the captcha as the forgot-password kind.
     */
    @OnClick(R.id.tv_send_captcha)
    public void sendCaptcha()
    {
        String account = mEtAccount.getText().toString().trim();

        if(!ValidationUtils.isPhone(account)){
            ToastUtils.showShortToast(R.string.phone_not_null);
            return;
        }

        mPresenter.sendCaptcha(account, Constant.CAPTCHA_TYPE_FORGET);
    }

    /**
     * The checks run in a fixed order, and only the first failure shows a toast. Inputs are
     * trimmed first, so " abc123 " counts as 6 characters and passes the 6–20 length rule, while
     * "abc12" (5 characters) is rejected. The confirmation is compared after trimming as well.
     */
    @OnClick(R.id.btn_reset)
    public void resetPwd()
    {
        String account = mEtAccount.getText().toString().trim();
        String newPwd = mEtPwd.getText().toString().trim();
        String confirmNewPwd = mEtConfirmPwd.getText().toString().trim();
        String captcha = mEtCaptcha.getText().toString().trim();

        if(!ValidationUtils.isPhone(account)){
            ToastUtils.showShortToast(R.string.phone_not_success);
        }else if(EmptyUtils.isEmpty(newPwd)){
            ToastUtils.showShortToast(R.string.pwd_not_null);
        }else if(newPwd.length()<6 || newPwd.length()>20){
            ToastUtils.showShortToast(R.string.pwd_length_error);
        }else if(EmptyUtils.isEmpty(confirmNewPwd)){
            ToastUtils.showShortToast(R.string.pwd_positive_not_null);
        }else if(!TextUtils.equals(newPwd, confirmNewPwd)){
            ToastUtils.showShortToast(R.string.pwd_not_alike);
        }else if(EmptyUtils.isEmpty(captcha)){
            ToastUtils.showShortToast(R.string.captcha_not_null);
        }else {
            mPresenter.resetPwd(account, captcha, newPwd);
        }

    }

    @BindView(R.id.iv_pwd_control)
    ImageView mIvPwdControl;

    @BindView(R.id.iv_positive_control)
    ImageView mIvPositiveControl;

    @BindView(R.id.tv_send_captcha)
    CountDownTextView mTvSendCaptcha;

    @OnClick(R.id.iv_pwd_control)
    public void pwdControl()
    {
        // The layout must give this icon a string tag of "0" or "1", or Integer.parseInt throws. A
        // tag of "0" means the field is hidden now, so this click shows the text and stores "1".
        int viewTag = Integer.parseInt((String)mIvPwdControl.getTag());

        mIvPwdControl.setTag(viewTag==0? "1":"0");

        // HideReturnsTransformationMethod shows the text as plain characters;
        // PasswordTransformationMethod masks it again.
        if(viewTag == 0){
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPwdControl.setImageResource(R.mipmap.ic_login_pwd_visible);
        }else {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPwdControl.setImageResource(R.mipmap.ic_login_pwd_gone);
        }
    }

    @OnClick(R.id.iv_positive_control)
    public void positiveControl()
    {
        // This is the same toggle as pwdControl, but for the confirmation field, with its own
        // independent tag.
        int viewTag = Integer.parseInt((String)mIvPositiveControl.getTag());

        mIvPositiveControl.setTag(viewTag==0? "1":"0");

        if(viewTag == 0){
            mEtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPositiveControl.setImageResource(R.mipmap.ic_login_pwd_visible);
        }else {
            mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPositiveControl.setImageResource(R.mipmap.ic_login_pwd_gone);
        }
    }
}
