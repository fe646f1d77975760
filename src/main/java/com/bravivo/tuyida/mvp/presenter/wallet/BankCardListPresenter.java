/*
 * Presenter for the bank card list screen: it fetches the user's bank cards and asks the server to
 * unbind one, reporting each result to the attached view. Both calls follow one path: an ApiHelper
 * request, composed with RxHelper.handleResultAndScheduler, subscribed with a progress subscriber,
 * and the resulting Disposable handed to RxPresenter through addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.BankCardInfo;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class BankCardListPresenter extends RxPresenter<WalletContract.CardListView> implements WalletContract.CardListPresenter {

    @Inject
    public BankCardListPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getCardListData() {
        // ProgressSubscriber gets the view as well as the context, while unBindCard's
        // ProgressDialogSubscriber gets only the context.
        Disposable disposable = mApiHelper.getUserBankCardList()
                .compose(RxHelper.<List<BankCardInfo>>handleResultAndScheduler())
                .subscribeWith(new ProgressSubscriber<List<BankCardInfo>>(mWeakContext.get(), mView) {
                    @Override
                    public void onNext(List<BankCardInfo> bankCardInfoList) {
                        // The list goes to the view as received, with no filtering or sorting
                        // here.
                        mView.showCardList(bankCardInfoList);
                    }
                });
        // subscribeWith returns the subscriber itself, and that subscriber is the Disposable kept
        // here.
        addSubscribe(disposable);
    }

    @Override
    public void unBindCard(String cardId) {
        // cardId goes to the server unchanged; nothing here checks it for null or empty.
        Disposable disposable = mApiHelper.unbindBankCard(cardId)
                .compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        mView.unBindCardResponse(editResult);
                    }
                });
        addSubscribe(disposable);
    }
}
