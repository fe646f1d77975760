/*
 * Presenter for the encashment screen: getPayTypeList requests the pay type list through
 * ApiHelper, composes it with RxHelper.handleResultAndScheduler, shows progress through a
 * ProgressSubscriber bound to the view, and gives the list to the view. The Disposable is passed
 * to addSubscribe in RxPresenter.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.PayTypeInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class EncashmentPresenter extends RxPresenter<WalletContract.EncashmentView> implements WalletContract.EncashmentPresenter {

    @Inject
    public EncashmentPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getPayTypeList() {
        // Same request and flow as RechargePresenter.getPayTypeList; only the view type differs.
        Disposable disposable = mApiHelper.getPayTypeList()
                .compose(RxHelper.<List<PayTypeInfo>>handleResultAndScheduler())
                .subscribeWith(new ProgressSubscriber<List<PayTypeInfo>>(mWeakContext.get(), mView) {
                    @Override
                    public void onNext(List<PayTypeInfo> payTypeInfoList) {
                        mView.getPayTypeListResponse(payTypeInfoList);
                    }
                });
        addSubscribe(disposable);
    }
}
