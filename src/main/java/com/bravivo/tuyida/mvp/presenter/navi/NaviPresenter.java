/*
 * Handles saved locations: it loads the saved list, saves a location, removes one, and checks
 * whether a POI is saved, passing each result to the view. Each method builds one request chain on
 * the inherited mApiHelper and subscribes a ProgressDialogSubscriber bound to the current context.
 * It then registers the Disposable through addSubscribe. Only collectLocation chains two requests:
 * it saves first, then re-reads the saved entry by POI id so the view gets the stored record
 * rather than the bare edit result.
 */
package com.bravivo.tuyida.mvp.presenter.navi;

import com.alibaba.fastjson.JSON;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.data.bean.CollectLocationInfo;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.HttpResponse;
import com.bravivo.tuyida.mvp.contract.navi.NaviContract;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class NaviPresenter extends RxPresenter<NaviContract.View> implements NaviContract.Presenter {

    @Inject
    public NaviPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Loads all saved locations and hands the unwrapped list to the view; failures go to the
     * subscriber's own error handling.
     */
    @Override
    public void getCollectLocationList() {
        Disposable disposable = mApiHelper.getCollectLocationList()
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<List<CollectLocationInfo>>(mWeakContext.get()) {
                    @Override
                    public void onNext(List<CollectLocationInfo> infoList) {
                        mView.showCollectLocationList(infoList);
                    }

                });
        addSubscribe(disposable);
    }

    /**
     * Sends the location as a JSON string produced by fastjson. After a successful save it queries
     * the same POI, so the view receives a CollectLocationInfo instead of an EditResult.
     */
    @Override
    public void collectLocation(final CollectLocationInfo info) {
        // handleResult is applied without a scheduler here because a second request follows.
        // Thread switching is applied once, at the end of the chain.
        Disposable disposable = mApiHelper.collectLocation(JSON.toJSONString(info))
                .compose(RxHelper.handleResult())
                .flatMap(new Function<EditResult, Publisher<HttpResponse<CollectLocationInfo>>>() {
                    @Override
                    public Publisher<HttpResponse<CollectLocationInfo>> apply(@NonNull EditResult editResult) throws Exception {
                        // A save that the server reports as unsuccessful becomes an ApiException
                        // carrying the server message. The POI lookup is then never sent, and the
                        // subscriber's error path handles it instead of onNext.
                        if (editResult.isSuccess()) {
                            return mApiHelper.isCollectLocation(info.getPoiID());
                        } else {
                            return Flowable.error(new ApiException("1001", editResult.getMessage()));
                        }
                    }

                })
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<CollectLocationInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(CollectLocationInfo info) {
                        mView.ShowCollectResult(info);
                    }

                });
        addSubscribe(disposable);
    }

    /**
     * Removes a saved location by uid and passes the raw EditResult to the view, which must check
     * isSuccess itself.
     */
    @Override
    public void uncollectLocation(String uid) {
        Disposable disposable = mApiHelper.uncollectLocation(uid)
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        mView.ShowUnCollectResult(editResult);
                    }

                });
        addSubscribe(disposable);
    }

    /**
     * Asks whether a POI is saved. A found entry is passed on as is; a response with no data is
     * reported as null.
     */
    @Override
    public void isCollectLocation(String poiId) {
        Disposable disposable = mApiHelper.isCollectLocation(poiId)
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<CollectLocationInfo>(mWeakContext.get()) {
                    @Override
                    public void onNext(CollectLocationInfo info) {
                        mView.isCollectLocation(info);

                    }

                    // An empty data value means "not saved" here, so the view gets null rather
                    // than an error message.
                    @Override
                    protected void onDataValueNull(String msg) {
                        mView.isCollectLocation(null);
                    }

                });
        addSubscribe(disposable);
    }
}
