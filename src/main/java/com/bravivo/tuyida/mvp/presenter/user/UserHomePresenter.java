/*
 * Updates the user's avatar, nickname, sex and identity card. Each method sends one edit request,
 * unwraps it to an EditResult and fetches fresh UserInfo only on success; an unsuccessful edit
 * becomes an ApiException with the server's message, which skips the fetch. The fetched user is
 * stored through BaseDataHelper and passed to the matching view method. Avatar and nickname
 * changes also post it on the default EventBus. Every chain runs under a ProgressDialogSubscriber
 * and hands its disposable to addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.HttpResponse;
import com.bravivo.tuyida.mvp.contract.user.UserContract;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class UserHomePresenter extends RxPresenter<UserContract.UserHomeView> implements UserContract.UserHomePresenter {

    @Inject
    public UserHomePresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void changeUserAvatar(File avatar) {
        Disposable disposable = mApiHelper.changeAvatar(avatar)
                .compose(RxHelper.<EditResult>handleResult())
                .flatMap(new Function<EditResult, Publisher<HttpResponse<UserInfo>>>() {
                    @Override
                    public Publisher<HttpResponse<UserInfo>> apply(@NonNull EditResult editResult) throws Exception {
                        // Example: a successful edit leads to one getUserInfo request; an edit
                        // with isSuccess false emits an ApiException with code "1001" and the
                        // server's message instead, so no fetch happens and no view callback runs.
                        return editResult.isSuccess() ? mApiHelper.getUserInfo() : Flowable.<HttpResponse<UserInfo>>error(new ApiException("1001", editResult.getMessage()));
                    }
                })
                .compose(RxHelper.<UserInfo>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<UserInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        BaseDataHelper.putUser(userInfo);

                        // Posted as a UserInfo event so subscribers outside this presenter, not
                        // only this view, receive the new avatar data.
                        EventBus.getDefault().post(userInfo);

                        mView.changeAvatarResponse(userInfo);
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void changeNick(String nick) {
        Disposable disposable = mApiHelper.changeNick(nick)
                .compose(RxHelper.<EditResult>handleResult())
                .flatMap(new Function<EditResult, Publisher<HttpResponse<UserInfo>>>() {
                    @Override
                    public Publisher<HttpResponse<UserInfo>> apply(@NonNull EditResult editResult) throws Exception {
                        return editResult.isSuccess() ? mApiHelper.getUserInfo() : Flowable.<HttpResponse<UserInfo>>error(new ApiException("1001", editResult.getMessage()));
                    }
                })
                .compose(RxHelper.<UserInfo>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<UserInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // Unlike changeUserAvatar, the event is posted here before the user is
                        // stored through BaseDataHelper.
                        EventBus.getDefault().post(userInfo);

                        BaseDataHelper.putUser(userInfo);
                        mView.changeNickResponse(userInfo);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void changeSex(int sex) {
        // The sex code is sent as its decimal string, e.g. 1 becomes "1".
        Disposable disposable = mApiHelper.changeSex(String.valueOf(sex))
                .compose(RxHelper.<EditResult>handleResult())
                .flatMap(new Function<EditResult, Publisher<HttpResponse<UserInfo>>>() {
                    @Override
                    public Publisher<HttpResponse<UserInfo>> apply(@NonNull EditResult editResult) throws Exception {
                        return editResult.isSuccess() ? mApiHelper.getUserInfo() : Flowable.<HttpResponse<UserInfo>>error(new ApiException("1001", editResult.getMessage()));
                    }
                })
                .compose(RxHelper.<UserInfo>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<UserInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // No EventBus event is posted for a sex change; the update reaches
                        // BaseDataHelper and this view only.
                        BaseDataHelper.putUser(userInfo);
                        mView.changeSexResponse(userInfo);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void changeIdentityCard(String identityCard) {
        Disposable disposable = mApiHelper.changeIdentityCard(identityCard)
                .compose(RxHelper.<EditResult>handleResult())
                .flatMap(new Function<EditResult, Publisher<HttpResponse<UserInfo>>>() {
                    @Override
                    public Publisher<HttpResponse<UserInfo>> apply(@NonNull EditResult editResult) throws Exception {
                        return editResult.isSuccess() ? mApiHelper.getUserInfo() : Flowable.<HttpResponse<UserInfo>>error(new ApiException("1001", editResult.getMessage()));
                    }
                })
                .compose(RxHelper.<UserInfo>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<UserInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // As with sex, an identity card change posts no EventBus event.
                        BaseDataHelper.putUser(userInfo);
                        mView.changeIdentityCardResponse(userInfo);
                    }
                });

        addSubscribe(disposable);
    }
}
