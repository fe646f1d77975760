/*
 * Lets the user bind a bank card to their account. init shows the stored user's name and the
 * getEncryptCardID string, then watches the card-number field and asks the presenter to look the
 * card up. The user sends an SMS captcha and then submits phone, card number, captcha and the
 * looked-up bank type and name. The presenter answers through the three response callbacks, which
 * show a toast on failure, start the captcha countdown, fill the card-type label, or leave the
 * screen. bankName and bankType are written by verifyBankCardResponse and read by submit, so
 * submit sends whatever the latest lookup left.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.support.util.ValidationUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.constant.Constant;
import com.bravivo.tuyida.common.utils.BankUtils;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.data.bean.VerifyBankInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.BindCardPresenter;
import com.bravivo.tuyida.ui.widget.CountDownTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class AddBandCardFragment extends BaseFragment<BindCardPresenter> implements WalletContract.BindBankCardView {

    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.et_card_number) EditText etCardNumber;
    @BindView(R.id.et_captcha) EditText etCaptcha;
    @BindView(R.id.tv_card_user) TextView tvCardUser;
    @BindView(R.id.tv_identity_card) TextView tvIdentityCard;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.tv_card_type) TextView tvCardType;
    @BindView(R.id.tv_send_captcha) CountDownTextView tvSendCaptcha;

    /**
     * Both stay null until a lookup validates, and submit passes them on even when null.
     */
    private String bankName = null;
    private String bankType = null;

    @Override
    protected int setupLayout() {
        return R.layout.fragment_add_band_card;
    }

    @Override
    protected String setupTitle() {
        return "添加银行卡";
    }

    @Override
    protected void onNavigation() {
        popFragment();
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        // getUser's result is used at once without a check, so a user must be stored before this
        // screen opens.
        UserInfo user = BaseDataHelper.getUser();
        tvCardUser.setText(user.getUserName());
        tvIdentityCard.setText(user.getEncryptCardID());

        // bindToLifecycle ends the stream with the fragment's lifecycle. debounce waits until
        // typing has paused for 500 ms, so entering 19 digits quickly causes one lookup rather
        // than 19.
        RxTextView.textChanges(etCardNumber)//
                .compose(this.<CharSequence>bindToLifecycle())//
                .debounce(500, TimeUnit.MILLISECONDS)//
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(@NonNull CharSequence charSequence)//
                            throws Exception {
                        // Only text longer than 14 characters passes: a 16-digit number is looked
                        // up, a 14-digit one is not. Length is counted before trimming, so spaces
                        // count.
                        return charSequence.length() > 14;
                    }
                })//
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(@NonNull CharSequence charSequence)//
                            throws Exception {
                        // Trimming comes after the filter, so " 1234567890123 " (15 characters)
                        // passes the filter but sends only 13 digits.
                        return charSequence.toString().trim();
                    }
                })//
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // The answer arrives in verifyBankCardResponse.
                        mPresenter.verifyBankCard(s);
                    }
                });
    }

    @OnClick(R.id.tv_send_captcha)
    public void sendCaptcha() {
        String mobileNo = etPhone.getText().toString().trim();
        // A number that fails isPhone stops here with a toast, and no captcha request is made.
        if (!ValidationUtils.isPhone(mobileNo)) {
            ToastUtils.showShortToast(R.string.phone_not_null);
            return;
        }
        // CAPTCHA_TYPE_BANK tags the request for card binding. The result comes back through
        // sendCaptchaResponse.
        mPresenter.sendCaptcha(mobileNo, Constant.CAPTCHA_TYPE_BANK);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String phone = etPhone.getText().toString().trim();
        String cardNo = etCardNumber.getText().toString().trim();
        String verify = etCaptcha.getText().toString().trim();
        // Fields are checked in order phone, card number, captcha. The first empty one shows its
        // toast and returns, so only one message appears. Phone is only checked for emptiness
        // here, not with isPhone.
        if (EmptyUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空");
            return;
        }
        if (EmptyUtils.isEmpty(cardNo)) {
            ToastUtils.showShortToast("银行卡号不能为空");
            return;
        }
        if (EmptyUtils.isEmpty(verify)) {
            ToastUtils.showShortToast("验证码不能为空");
            return;
        }
        // The argument order puts type before name. Either may be null if no lookup validated.
        mPresenter.bindCard(phone, cardNo, bankType, bankName, verify);
    }

    @Override
    public void bindCardResponse(EditResult editResult) {
        if (editResult.isSuccess()) {
            ToastUtils.showShortToast("绑定成功");
            popFragment();//返回上一页
        } else {
            ToastUtils.showShortToast(editResult.getMessage());
        }
    }

    @Override
    public void sendCaptchaResponse(EditResult result) {
        // On failure the server message is shown and the timer is not started, so the send button
        // stays usable for another try.
        if (!result.isSuccess()) {
            ToastUtils.showShortToast(result.getMessage());
            return;
        }
        ToastUtils.showShortToast(R.string.send_success);
        // The countdown starts only after a successful send. onFinish puts the send_captcha label
        // back when it ends.
        tvSendCaptcha.startTimer(new CountDownTextView.TimerListener() {
            @Override
            public void onFinish() {
                tvSendCaptcha.setText(R.string.send_captcha);
            }
        });
    }

    /**
     * An unvalidated card clears the earlier bank name, type and label, so no stale value remains
     * after the number is edited.
     */
    @Override
    public void verifyBankCardResponse(VerifyBankInfo verifyBankInfo) {
        if (verifyBankInfo.isValidated()) {
            bankName = BankUtils.convertBankName(verifyBankInfo.getBank());
            bankType = BankUtils.convertBankTypeName(verifyBankInfo.getCardType());
            tvCardType.setText(bankName + "    " + bankType);
        } else {
            bankName = null;
            bankType = null;
            tvCardType.setText("");
        }
    }
}
