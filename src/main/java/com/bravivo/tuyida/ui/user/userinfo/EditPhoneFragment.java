/*
 * Change-phone screen in a passive-view style: the fragment only exposes the raw text of three
 * inputs and setters for two click listeners. init shows the current number, taken from the
 * argument bundle, and then calls mPresenter.configuration(). The presenter can then attach the
 * captcha and confirm handlers through the setters and read the inputs through the getters.
 * Results come back through sendCaptchaSuccess, which starts the captcha countdown, and popThis,
 * which closes the screen.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.mvp.presenter.user.EditPhonePresenter;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

public class EditPhoneFragment extends BaseFragment<EditPhonePresenter> implements UserContract.EditPhoneView {

    /**
     * Argument key under which the caller passes the current phone number.
     */
    public static final String INTENT_EXTRAS_PHONE = "intent_phone";

    @BindView(R.id.tv_already_number)
    TextView tvAlreadyNumber;

    @BindView(R.id.tv_captcha)
    CountDownTextView tvCaptcha;

    @BindView(R.id.et_captcha)
    EditText etCaptcha;

    @BindView(R.id.et_original_phone)
    EditText etOriginalPhone;

    @BindView(R.id.et_new_phone)
    EditText etNewPhone;

    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected int setupLayout() {
        return R.layout.fragment_edit_phone;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        // getArguments() must be non-null, so the fragment has to be created with a bundle. If the
        // phone is null or empty, the label keeps its layout text.
        String phone = getArguments().getString(INTENT_EXTRAS_PHONE);
        if (!TextUtils.isEmpty(phone)) {
            // The phone number is substituted into the change_phone_number_desc format string.
            tvAlreadyNumber.setText(String.format(getString(R.string.change_phone_number_desc), phone));
        }

        // Called after the label is set, so the presenter starts with a fully prepared view.
        mPresenter.configuration();
    }

    @Override
    protected String setupTitle() {
        return getString(R.string.title_change_phone);
    }

    @Override
    protected void onNavigation() {
        popFragment();
    }

    @Override
    public void popThis() {
        popFragment();
    }

    @Override
    public void setOnGetCaptchaClickListener(View.OnClickListener listener) {
        tvCaptcha.setOnClickListener(listener);
    }

    @Override
    public void setOnEnterClickListener(View.OnClickListener listener) {
        tvEnter.setOnClickListener(listener);
    }

    /**
     * These getters return the text untrimmed and unchecked; any trimming or validation is left to
     * the caller.
     */
    @Override
    public String getCaptchaString() {
        return etCaptcha.getText().toString();
    }

    @Override
    public String getOriginalPhoneString() {
        return etOriginalPhone.getText().toString();
    }

    @Override
    public String getNewPhoneString() {
        return etNewPhone.getText().toString();
    }

    /**
     * On success a countdown starts on the captcha button and onFinish restores its label. On
     * failure only the server message is shown.
     */
    @Override
    public void sendCaptchaSuccess(EditResult editResult) {
        if(editResult.isSuccess()){
            ToastUtils.showShortToast(R.string.send_success);
            tvCaptcha.startTimer(new CountDownTextView.TimerListener() {
                @Override
                public void onFinish() {
                    tvCaptcha.setText(R.string.send_captcha);
                }
            });
        }else {
            ToastUtils.showShortToast(editResult.getMessage());
        }
    }
}
