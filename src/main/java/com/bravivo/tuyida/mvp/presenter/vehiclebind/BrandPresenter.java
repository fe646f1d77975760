/*
 * Loads the vehicle brand list for a brand-picking view. getBrandList asks ApiHelper for the
 * brands, unwraps the response into a List of VehicleBrandInfo with RxHelper's transformer, and
 * hands that list to showBrandList on the view.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.VehicleBrandInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class BrandPresenter extends RxPresenter<VehicleBindContract.BrandView>
    implements VehicleBindContract.BrandPresenter {

    @Inject
    public BrandPresenter(ApiHelper mApiHelper) {
        super(mApiHelper);
    }

    @Override
    public void getBrandList() {
        Disposable subscribe = mApiHelper.getBrandList()
            .compose(RxHelper.<List<VehicleBrandInfo>>handleResultAndScheduler())
            .subscribeWith(new ProgressSubscriber<List<VehicleBrandInfo>>(mWeakContext.get(), mView) {
                @Override
                public void onNext(List<VehicleBrandInfo> vehicleBrandInfoList) {
                    mView.showBrandList(vehicleBrandInfoList);
                }
            });

        // Registering the Disposable with addSubscribe from RxPresenter is the only place this
        // request's subscription is kept; without it nothing here could cancel the request.
        addSubscribe(subscribe);
    }
}
