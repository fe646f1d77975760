/*
 * Fetches the list of news categories once and shows it through a ProgressSubscriber tied to the
 * view's loading state.
 */
package com.bravivo.tuyida.mvp.presenter.news;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.NewsType;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.news.NewsContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class NewsTypePresenter extends RxPresenter<NewsContract.NewsTypeView> implements NewsContract.NewsTypePresenter {

    @Inject
    public NewsTypePresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Passes the unwrapped list straight to showData without any emptiness check. Unlike
     * NewsInfoPresenter, an empty list is shown as is.
     */
    @Override
    public void getData() {
        Disposable disposable = mApiHelper.getNewsTypeList()
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressSubscriber<List<NewsType>>(mWeakContext.get(), mView) {
                    @Override
                    public void onNext(List<NewsType> newsTypes) {
                        mView.showData(newsTypes);
                    }
                });
        addSubscribe(disposable);
    }
}
