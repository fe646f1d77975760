/*
 * Drives the splash countdown. setCountDown starts a one-second interval, turns elapsed ticks into
 * remaining seconds and passes each value to the view's showCountDown. The resulting Disposable is
 * handed to addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.app.SplashContract;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    @Inject
    public SplashPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void setCountDown() {
        // With count = 1, interval emits 0 at once and 1 a second later. map turns these into 1
        // and 0, and take(count + 1) = take(2) stops after the 0, so the view sees 1 and then 0.
        final Long count = 1L;
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return count - aLong;
                    }
                })
                .compose(RxHelper.<Long>rxSchedulerHelper())
                .take(count + 1)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        mView.showCountDown(aLong.intValue());
                    }
                });
        addSubscribe(disposable);

    }

}
