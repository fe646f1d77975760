/*
 * Handles password reset in two separate requests: sendCaptcha asks for a verification code for a
 * mobile number, and resetPwd submits that code with the new password. Each unwraps its response
 * to an EditResult, runs under a ProgressDialogSubscriber built on the weakly held context,
 * forwards the result to the matching view method and registers its disposable through
 * addSubscribe. The order of the two calls is left to the view.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.user.UserContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ResetPwdPresenter extends RxPresenter<UserContract.ResetPwdView> implements UserContract.ResetPwdPresenter {

    @Inject
    public ResetPwdPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void sendCaptcha(String mobileNo, int type) {

        Disposable disposable = mApiHelper.sendCaptcha(mobileNo, type)
                .compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        mView.sendCaptchaSuccess(editResult);
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void resetPwd(String mobileNo, String captcha, String newPwd) {
        Disposable disposable = mApiHelper.resetPassword(mobileNo, captcha, newPwd)
                .compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        mView.resetPwdComplete(editResult);
                    }
                });

        addSubscribe(disposable);
    }
}
