/*
 * Presenter for the wallet screen: getBalanceInfo fetches the user's balance through ApiHelper,
 * composed with RxHelper.handleResultAndScheduler and a view-bound ProgressSubscriber, and passes
 * the UserBalanceInfo to the view.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.UserBalanceInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WalletPresenter extends RxPresenter<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    @Inject
    public WalletPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getBalanceInfo() {
        Disposable disposable = mApiHelper.getUserBalanceInfo()
                .compose(RxHelper.<UserBalanceInfo>handleResultAndScheduler())
                .subscribeWith(new ProgressSubscriber<UserBalanceInfo>(mWeakContext.get(), mView) {
                    @Override
                    public void onNext(UserBalanceInfo userBalanceInfo) {
                        mView.getBalanceInfoResponse(userBalanceInfo);
                    }
                });
        // Each call subscribes anew and adds another Disposable, so repeated calls run separate
        // requests.
        addSubscribe(disposable);
    }
}
