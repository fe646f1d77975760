/*
 * Presenter for the bill detail view, built through Dagger with the ApiHelper that its constructor
 * passes to RxPresenter; init only calls setListener.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;

import javax.inject.Inject;

public class BillDetailPresenter extends RxPresenter<WalletContract.BillDetailView> implements WalletContract.BillDetailPresenter {

    @Inject
    public BillDetailPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    public void setListener() {

    }

    public void init() {
        setListener();
    }
}
