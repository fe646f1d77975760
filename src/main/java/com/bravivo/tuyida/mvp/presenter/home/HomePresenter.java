/*
 * Loads the home screen from two requests. getData fetches the selected module list and the banner
 * list, and unwraps each with RxHelper.handleResult. It zips the two results into one BannerModule
 * that reaches the view through showData. The subscriber is a ProgressSubscriber built from the
 * context and view, and its Disposable goes to addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.home;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.BannerInfo;
import com.bravivo.tuyida.data.bean.BannerModule;
import com.bravivo.tuyida.data.bean.ModuleInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.home.HomeContract;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {


    @Inject
    public HomePresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getData() {
        Flowable<List<ModuleInfo>>  moduleFlowable = mApiHelper.getSelectedModuleList().compose(RxHelper.handleResult());
        Flowable<List<BannerInfo>>  bannerFlowable = mApiHelper.getBannerInfoList().compose(RxHelper.handleResult());
        // zip pairs one item from each source in order and emits nothing until both have produced
        // a value. An error from either source ends the zipped stream, so showData is not called
        // for that load.
        Disposable disposable  = Flowable.zip(moduleFlowable, bannerFlowable, new BiFunction<List<ModuleInfo>, List<BannerInfo>, BannerModule>() {

            @Override
            public BannerModule apply(@NonNull List<ModuleInfo> moduleInfoList, @NonNull List<BannerInfo> bannerInfoList) throws Exception {
                // BannerModule's constructor takes banners first, then modules, which is the
                // opposite of the zip source order.
                return new BannerModule(bannerInfoList,moduleInfoList);
            }
        }).compose(RxHelper.<BannerModule>rxSchedulerHelper())
        .subscribeWith(new ProgressSubscriber<BannerModule>(mWeakContext.get(),mView){

            @Override
            public void onNext(BannerModule bannerModule) {
                mView.showData(bannerModule);
            }

        });
        addSubscribe(disposable);

    }

}
