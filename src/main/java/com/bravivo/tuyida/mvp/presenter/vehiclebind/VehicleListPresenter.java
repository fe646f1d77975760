/*
 * Fetches the bound vehicles of one type and shows them in a list. getVehicleListByType requests
 * the list for the given VehicleType value and passes it to showVehicles. It then sets an item
 * click listener that opens VehicleDetailActivity for the tapped vehicle's UID.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.type.VehicleType;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;
import com.bravivo.tuyida.ui.user.vehicle.VehicleDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class VehicleListPresenter extends RxPresenter<VehicleBindContract.VehicleView>
    implements VehicleBindContract.VehiclePresenter {


    @Inject
    public VehicleListPresenter(ApiHelper mApiHelper) {
        super(mApiHelper);
    }

    @Override
    public void getVehicleListByType(@VehicleType int vehicleType) {
        Disposable subscribe = mApiHelper.getVehicleListOfType(vehicleType)
            .compose(RxHelper.<List<VehicleInfo>>handleResultAndScheduler("尚无绑定车辆"))
            .subscribeWith(new ProgressSubscriber<List<VehicleInfo>>(mWeakContext.get(), mView) {
                @Override
                public void onNext(final List<VehicleInfo> vehicles) {
                    mView.showVehicles(vehicles);
                    // The listener is set again on every successful load. At click time it reads
                    // the adapter's current data, not the list passed to onNext; the inner
                    // vehicles variable shadows that parameter.
                    mView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            List<VehicleInfo> vehicles = adapter.getData();
                            // An empty adapter list returns early so that get(position) cannot be
                            // called on a list with no items.
                            if (vehicles.size() == 0) {
                                return;
                            }
                            VehicleDetailActivity.startThis(mView.getMyContext(),
                                vehicles.get(position).getVehicleUID());
                        }
                    });
                }

                @Override
                protected void onDataValueNull(String msg) {
                    // After the base handling runs, hideRefresh also stops the view's refresh
                    // state for this case.
                    super.onDataValueNull(msg);
                    mView.hideRefresh();
                }
            });

        addSubscribe(subscribe);
    }
}
