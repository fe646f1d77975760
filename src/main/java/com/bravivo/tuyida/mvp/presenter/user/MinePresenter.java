/*
 * Asks the server whether a vehicle is bound and passes the Boolean answer to the view's
 * isVehicleBinding. The request goes through the shared result transformer and an
 * ErrorHandleSubscriber built on the weakly held context, and its disposable is handed to
 * addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ErrorHandleSubscriber;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.user.MineContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.MineView> implements MineContract.MinePresenter {

    @Inject
    public MinePresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void isVehicleBinding() {

        Disposable disposable = mApiHelper.isVehicleBinding()
                .compose(RxHelper.<Boolean>handleResultAndScheduler())
                .subscribeWith(new ErrorHandleSubscriber<Boolean>(mWeakContext.get()) {
                    @Override
                    public void onNext(Boolean result) {
                        mView.isVehicleBinding(result);
                    }

                    // Left empty on purpose in effect: the view is updated only from onNext, and
                    // completion needs no further step.
                    @Override
                    public void onComplete() {

                    }
                });

        addSubscribe(disposable);
    }
}
