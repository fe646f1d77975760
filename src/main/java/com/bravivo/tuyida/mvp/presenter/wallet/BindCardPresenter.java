/*
 * Presenter for the bind card screen with three server calls: sending a captcha to a phone number,
 * checking a card number, and binding the card with the entered code. bindCard and sendCaptcha
 * share one path: RxHelper.handleResultAndScheduler, a ProgressDialogSubscriber built from the
 * context, and the EditResult passed to the view. verifyBankCard takes another path, setting its
 * schedulers directly and using an ErrorHandleSubscriber. Each Disposable is handed to RxPresenter
 * through addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ErrorHandleSubscriber;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.VerifyBankInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BindCardPresenter extends RxPresenter<WalletContract.BindBankCardView> implements WalletContract.BindBankCardPresenter {

    @Inject
    public BindCardPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void bindCard(String phone, String cardNo, String cardType, String bankName, String verifyCode) {
        // All five strings are forwarded in this order; nothing here validates them.
        Disposable disposable = mApiHelper.bindBankCard(phone, cardNo, cardType, bankName, verifyCode)
                .compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        mView.bindCardResponse(editResult);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void sendCaptcha(String mobileNo, int type) {
        // mobileNo and type are forwarded as given; type's meaning is not defined here.
        Disposable disposable = mApiHelper.sendCaptcha(mobileNo, type)
                .compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        mView.sendCaptchaResponse(editResult);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void verifyBankCard(String cardNumber) {
        // Without RxHelper, the request subscribes on the io scheduler and its callbacks run on
        // the Android main thread, and the response reaches the view as a raw VerifyBankInfo.
        Disposable disposable = mApiHelper.verifyBankInfo(cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<VerifyBankInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(VerifyBankInfo verifyBankInfo) {
                        mView.verifyBankCardResponse(verifyBankInfo);
                    }

                    // This empty override replaces ErrorHandleSubscriber's own completion
                    // handling, so completion does nothing here.
                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(disposable);
    }
}
