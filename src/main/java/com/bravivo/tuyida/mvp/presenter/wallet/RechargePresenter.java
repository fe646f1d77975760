/*
 * Presenter for the recharge screen: it loads the available pay types and sends a recharge request
 * for a chosen pay type and amount. Both requests are composed with
 * RxHelper.handleResultAndScheduler and their Disposables kept through addSubscribe. The pay type
 * list goes straight to the view, while the recharge result is checked first and only its value is
 * forwarded.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.PayTypeInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RechargePresenter extends RxPresenter<WalletContract.RechargeView> implements WalletContract.RechargePresenter {

    @Inject
    public RechargePresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getPayTypeList() {
        // Same flow as EncashmentPresenter.getPayTypeList, delivering the list to the recharge
        // view.
        Disposable disposable = mApiHelper.getPayTypeList()
                .compose(RxHelper.<List<PayTypeInfo>>handleResultAndScheduler())
                .subscribeWith(new ProgressSubscriber<List<PayTypeInfo>>(mWeakContext.get(), mView) {
                    @Override
                    public void onNext(List<PayTypeInfo> payTypeList) {
                        mView.getPayTypeListResponse(payTypeList);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void recharge(String payType, String amount) {
        // payType and amount are forwarded as strings; no parsing or range check of the amount
        // happens here.
        Disposable disposable = mApiHelper.recharge(payType, amount)
                .compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        // Only a successful result reaches the view, and only its value is passed
                        // on. An unsuccessful result ends as an error: the dialog closes and its
                        // message is shown.
                        if (editResult.isSuccess()) {
                            mView.rechargeResponse(editResult.getValue());
                        } else {
                            // Calls this subscriber's own onError directly with code "1001" and
                            // the result's message, so a rejected recharge goes through the same
                            // onError as a stream error.
                            onError(new ApiException("1001", editResult.getMessage()));
                        }
                    }
                });
        addSubscribe(disposable);
    }
}
