/*
 * Loads one vehicle's details, fills the detail view and wires its buttons. getVehicleDetail
 * fetches the VehicleInfo and hands it to setDetail for the display fields. It also passes it to
 * addListener, which binds the edit, unbind and licence-image clicks to that same object.
 * Confirming the unbind dialog calls unBindVehicle, which on success closes the screen and posts a
 * list-refresh event.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.common.utils.DialogHelper;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBindActivity;
import com.bravivo.tuyida.ui.widget.ImageBrowserActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VehicleDetailPresenter extends RxPresenter<VehicleBindContract.VehicleDetailView>
    implements VehicleBindContract.VehicleDetailPresenter {

    @Inject
    public VehicleDetailPresenter(ApiHelper mApiHelper) {
        super(mApiHelper);
    }

    @Override
    public void getVehicleDetail(String vehicleUID) {
        Disposable subscribe = mApiHelper.getVehicleDetail(vehicleUID)
            .compose(RxHelper.<VehicleInfo>handleResultAndScheduler())
            .subscribeWith(new ProgressSubscriber<VehicleInfo>(mWeakContext.get(), mView) {

                // The subscriber's own progress display is switched off; the view's showProgress
                // and hideProgress, called from onStart and onComplete, are used instead.
                @Override
                protected boolean isShowProgress() {
                    return false;
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    mView.showProgress();
                }

                @Override
                public void onComplete() {
                    mView.hideProgress();
                }

                @Override
                public void onNext(final VehicleInfo vehicle) {
                    // Listeners are bound again on every successful load, so the clicks always act
                    // on the most recently loaded vehicle.
                    setDetail(vehicle);
                    addListener(vehicle);
                }
            });

        addSubscribe(subscribe);
    }

    /**  为各控件添加监听器*/
    private void addListener(final VehicleInfo vehicle) {
        mView.setOnClickEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit opens VehicleBindActivity with the loaded vehicle attached as the
                // "VehicleInfo" extra.
                Intent intent = new Intent(mWeakContext.get(), VehicleBindActivity.class);
                intent.putExtra("VehicleInfo", vehicle);
                mWeakContext.get().startActivity(intent);
            }
        });

        mView.setOnClickUnBindListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding goes through the dialog from DialogHelper; only the callback handed to
                // it dismisses the dialog and calls unBindVehicle with this vehicle's UID and
                // class.
                DialogHelper.showUnbindVehicleDialog(mWeakContext.get(),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            dialog.dismiss();
                            unBindVehicle(vehicle.getVehicleUID(),vehicle.getVehicleClasses());
                        }
                    });
            }
        });

        mView.setOnFrontImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each licence image opens ImageBrowserActivity at index 0 of a one-element URL
                // list; the double-brace initialiser builds an anonymous ArrayList subclass
                // holding that single URL.
                ImageBrowserActivity.startActivity(mWeakContext.get(), new ArrayList<String>() {{
                    add(vehicle.getVehicleLicenseOriginalUrl());
                }}, 0);
            }
        });

        mView.setOnBackImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowserActivity.startActivity(mWeakContext.get(), new ArrayList<String>() {{
                    add(vehicle.getVehicleLicenseCopyUrl());
                }}, 0);
            }
        });
    }

    @Override
    public void unBindVehicle(String vehicleUID,final String vehicleClasses) {
        Disposable subscribe = mApiHelper.unBindVehicle(vehicleUID)
            .compose(RxHelper.<EditResult>handleResultAndScheduler())
            .subscribeWith(new ProgressSubscriber<EditResult>(mWeakContext.get(), mView) {
                @Override
                public void onNext(EditResult result) {
                    try {
                        // A state of 1 counts as success; any other state shows the server's
                        // message as a toast and leaves the screen open.
                        if (result.getState() == 1) {
                            ToastUtils.showShortToast(R.string.unbind_success);
                            // finish only asks the Activity to close, so the event below is still
                            // posted. Its flag is true when vehicleClasses parses to 1: "1" gives
                            // true and "2" gives false.
                            mWeakContext.get().finish();
                            EventBus.getDefault().post(new MyEvent.RefreshVehicleList(Integer.parseInt(vehicleClasses) == 1));
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected boolean isShowProgress() {
                    // Unlike getVehicleDetail, this request keeps the subscriber's own progress
                    // display.
                    return true;
                }
            });

        addSubscribe(subscribe);
    }

    private void setDetail(VehicleInfo vehicle) {
        mView.setPlate(vehicle.getVehicleNo());
        mView.setPlateColor(vehicle.getStringColor());
        mView.setVehicleBrand(vehicle.getBrand());
        mView.setVehicleType(vehicle.getStringVehicleType());

        // The type code picks the extra fields. "10" shows the passenger count with a 人 suffix,
        // and "20" shows curb and load weight with a T suffix, so a curb weight of 2.5 becomes
        // "2.5T". Any other code sets neither. Comparing from the literal keeps a null code from
        // throwing.
        if ("10".equals(vehicle.getVehicleTypeCode())) {
            mView.setNumberOfPeople(vehicle.getTotalPassenger() + "人");
        } else if ("20".equals(vehicle.getVehicleTypeCode())) {
            mView.setEquipmentQuality(vehicle.getCurbWeight() + "T");
            mView.setNuclearMass(vehicle.getLoadWeight() + "T");
        }
        mView.setLicensePic(vehicle.getVehicleLicenseOriginalUrl(), vehicle.getVehicleLicenseCopyUrl());
        mView.setVehiclePic(vehicle.getVehiclePictureList());
        mView.setTitleBgColor(vehicle.getTagColor());
        mView.setTitleFontColor(vehicle.getPlateFontColor());
        // The owning company is set only for vehicles whose class equals
        // VehicleBindActivity.TYPE_ENTERPRISE; for any other class setCompany is not called.
        if (VehicleBindActivity.TYPE_ENTERPRISE.equals(vehicle.getVehicleClasses())){
            mView.setCompany(vehicle.getVehicleOwner());
        }
    }
}
