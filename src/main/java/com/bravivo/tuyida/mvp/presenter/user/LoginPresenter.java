/*
 * Logs a user in and loads their profile as one reactive chain. The login request yields a Token,
 * which is stored before the user-info request is made, and the unwrapped UserInfo reaches a
 * subscriber that runs a progress dialog. On success the account, password and user are saved
 * through BaseDataHelper and the view's loginSuccess is called. On failure the dialog closes, an
 * HTTP 400 is shown as a wrong account or password message, and any other error goes through
 * ErrorHandle.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.exception.BaseException;
import com.bravivo.tuyida.common.exception.ErrorHandle;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.DefaultSubscriber;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.LoginInfo;
import com.bravivo.tuyida.data.bean.Token;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.HttpResponse;
import com.bravivo.tuyida.mvp.contract.user.UserContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class LoginPresenter extends RxPresenter<UserContract.LoginView> implements UserContract.LoginPresenter {

    @Inject
    public LoginPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void login(final String account, final String pwd, int loginType) {
        Disposable disposable = mApiHelper.login(account, pwd, loginType)
                .flatMap(new Function<Token, Publisher<HttpResponse<UserInfo>>>() {
                    @Override
                    public Publisher<HttpResponse<UserInfo>> apply(@NonNull Token token) throws Exception {
                        // The token is saved before the profile request starts, so it stays stored
                        // even when getUserInfo later fails.
                        BaseDataHelper.putToken(token);
                        return mApiHelper.getUserInfo();
                    }
                })
                .compose(RxHelper.<UserInfo>handleResultAndScheduler())
                .subscribeWith(new DefaultSubscriber<UserInfo>() {
                    MaterialDialog mDialog;

                    @Override
                    protected void onStart() {
                        super.onStart();

                        mDialog = new MaterialDialog.Builder(mWeakContext.get())
                                .progress(true, 0)
                                .canceledOnTouchOutside(false)
                                .show();
                        // Cancelling the dialog disposes this subscriber, so no later onNext runs
                        // and the view never gets loginSuccess for this attempt; touching outside
                        // is excluded by canceledOnTouchOutside(false).
                        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dispose();
                            }
                        });
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {

                        ToastUtils.showShortToast(R.string.login_success);

                        // Credentials are stored only here, after both requests have succeeded, so
                        // a failed login leaves the stored login info as it was.
                        BaseDataHelper.putLoginInfo(new LoginInfo(account, pwd));
                        BaseDataHelper.putUser(userInfo);
                        mDialog.dismiss();
                        mView.loginSuccess(userInfo);

                    }

                    @Override
                    public void onError(Throwable t) {
                        mDialog.dismiss();
                        // A 400 from the HTTP layer is read as a rejected account or password:
                        // only the toast is shown and ErrorHandle is skipped. Example: a 400 ends
                        // here, while a 500 falls through to ErrorHandle.
                        if (t instanceof HttpException) {
                            HttpException exception = (HttpException) t;
                            if(exception.code() == 400) {
                                ToastUtils.showShortToast(R.string.account_or_pwd_error);
                                return;
                            }
                        }
                        ErrorHandle errorHandle = new ErrorHandle(mWeakContext.get());

                        BaseException ex = errorHandle.handlerError(t);
                        errorHandle.displayErrorMessage(ex);
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });

        addSubscribe(disposable);
    }
}
