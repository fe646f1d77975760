/*
 * Submits, edits and checks vehicle records for the vehicle-binding screens. submitVehicle first
 * asks the server whether the plate is already bound and uploads the JSON and image files only
 * when it is not. editVehicle uploads without that check, and vehicleBindState just reports the
 * check's result. All three send their outcome to the view and register their Disposable with
 * addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import com.alibaba.fastjson.JSON;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.HttpResponse;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class SubmitPresenter extends RxPresenter<VehicleBindContract.SubmitVehicleView>
    implements VehicleBindContract.SubmitVehiclePresenter {


    @Inject
    public SubmitPresenter(ApiHelper mApiHelper) {
        super(mApiHelper);
    }

    @Override
    public void submitVehicle(final String infoJson, final File frontFile, final File reverseFile, final List<File> vehicleFiles) {
        // infoJson is parsed only to read the vehicle number for the existence check; the unparsed
        // JSON string is what gets uploaded below.
        VehicleInfo info = JSON.parseObject(infoJson, VehicleInfo.class);
        Disposable subscribe = mApiHelper.isVehicleExists(info.getVehicleNo())
            .compose(RxHelper.<Boolean>handleResult())
            .flatMap(new Function<Boolean, Publisher<HttpResponse<EditResult>>>() {
                    @Override
                    public Publisher<HttpResponse<EditResult>> apply(@NonNull Boolean isExists) throws Exception {
                        // A true result ends the chain with an ApiException coded "1001", so
                        // submitVehicleInfo is never called and onNext is skipped; false moves on
                        // to the upload.
                        if (isExists) {
                            return Flowable.error(new ApiException("1001", "提交失败，当前车辆已绑定"));
                        } else {
                            return mApiHelper.submitVehicleInfo(infoJson, frontFile, reverseFile, vehicleFiles);
                        }
                    }
                })
            .compose(RxHelper.<EditResult>handleResultAndScheduler())
            .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                @Override
                public void onNext(EditResult editResult) {
                    mView.submitVehicleSuccess(editResult);
                }
            });

        addSubscribe(subscribe);
    }

    @Override
    public void editVehicle(String infoJson, File frontFile, File reverseFile, List<File> vehicleFiles) {
        // Unlike submitVehicle, no existence check runs, so the upload goes out for any vehicle
        // number, and success reaches the same submitVehicleSuccess callback.
        Disposable subscribe = mApiHelper.submitVehicleInfo(infoJson, frontFile, reverseFile, vehicleFiles)
            .compose(RxHelper.<EditResult>handleResultAndScheduler())
            .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                @Override
                public void onNext(EditResult editResult) {
                    mView.submitVehicleSuccess(editResult);
                }
            });

        addSubscribe(subscribe);
    }

    @Override
    public void vehicleBindState(String vehicleNo) {
        Disposable subscribe = mApiHelper.isVehicleExists(vehicleNo)
            .compose(RxHelper.<Boolean>handleResultAndScheduler())
            .subscribeWith(new ProgressDialogSubscriber<Boolean>(mWeakContext.get()) {
                @Override
                public void onNext(Boolean aBoolean) {
                    mView.vehicleBindState(aBoolean);
                }
            });

        addSubscribe(subscribe);
    }
}
