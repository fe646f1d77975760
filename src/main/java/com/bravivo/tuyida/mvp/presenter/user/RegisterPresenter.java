/*
 * Drives sign-up. sendCaptcha requests a verification code and hands the EditResult to the view,
 * while registerUser chains registration, an account login with the new credentials, token storage
 * and a profile fetch into one stream. A registration answer that is not successful becomes an
 * ApiException, ending the chain as an error before any login request is made. Both subscriptions
 * show progress through ProgressDialogSubscriber and go to addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.LoginInfo;
import com.bravivo.tuyida.data.bean.Token;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.HttpResponse;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.ui.user.LoginFragment;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class RegisterPresenter extends RxPresenter<UserContract.RegisterView> implements UserContract.RegisterPresenter {

    @Inject
    public RegisterPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void sendCaptcha(String mobileNo, int type) {
        Disposable disposable = mApiHelper.sendCaptcha(mobileNo, type)
                .compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult captcha) {
                        mView.sendCaptchaSuccess(captcha);
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void registerUser(final String mobileNo, String captcha, String username, final String pwd) {
        // The first response is unwrapped with handleResult; handleResultAndScheduler is applied
        // once at the end, covering the whole chain.
        Disposable disposable = mApiHelper.registerUser(mobileNo, captcha, username, pwd)
                .compose(RxHelper.<EditResult>handleResult())
                .flatMap(new Function<EditResult, Publisher<Token>>() {
                    @Override
                    public Publisher<Token> apply(@NonNull EditResult editResult) throws Exception {
                        Flowable<Token> flowable;
                        if(editResult.isSuccess()) {
                            // Login info is saved as soon as registration succeeds, before the
                            // login request, so it stays stored even if that login or the profile
                            // fetch fails.
                            BaseDataHelper.putLoginInfo(new LoginInfo(mobileNo, pwd));
                            // An account login with the mobile number just registered.
                            flowable = mApiHelper.login(mobileNo, pwd, LoginFragment.LOGIN_TYPE_ACCOUNT);
                        } else {
                            // A failed registration becomes an error carrying the server's message
                            // with code "1001", which skips both later flatMap steps and goes
                            // straight to the subscriber's onError.
                            flowable = Flowable.error(new ApiException("1001", editResult.getMessage()));
                        }
                        return flowable;
                    }
                })
                .flatMap(new Function<Token, Publisher<HttpResponse<UserInfo>>>() {
                    @Override
                    public Publisher<HttpResponse<UserInfo>> apply(@NonNull Token token) throws Exception {
                        // The token is stored before getUserInfo is requested, so it survives a
                        // failed profile fetch.
                        BaseDataHelper.putToken(token);
                        return mApiHelper.getUserInfo();
                    }
                })
                .compose(RxHelper.<UserInfo>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<UserInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        BaseDataHelper.putUser(userInfo);
                        mView.loginSuccess(userInfo);
                    }
                });

        addSubscribe(disposable);

    }
}
