/*
 * Loads news items for one catalog, page by page, into the news list view. getData fills the first
 * page and shows an empty placeholder when there are no items. getLoadMoreData appends a further
 * page and reports an empty result as null. Both call getNewsInfoList with the same arguments;
 * they differ only in their subscribers.
 */
package com.bravivo.tuyida.mvp.presenter.news;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ErrorHandleSubscriber;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.NewsInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.news.NewsContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class NewsInfoPresenter extends RxPresenter<NewsContract.NewsInfoView> implements NewsContract.NewsInfoPresenter {

    @Inject
    public NewsInfoPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Uses ProgressSubscriber with mView, so the view's loading state is tied to this request.
     */
    @Override
    public void getData(String catalog, int currentPage, int pageSize) {
        Disposable disposable = mApiHelper.getNewsInfoList(catalog, currentPage, pageSize)
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressSubscriber<List<NewsInfo>>(mWeakContext.get(), mView) {

                    // Set on each onNext and read in onComplete to decide whether the base
                    // completion runs.
                    private boolean mEmpty;

                    @Override
                    public void onNext(List<NewsInfo> newsList) {
                        // Both a null list and an empty list count as empty, for example when the
                        // server returns zero items on the first page.
                        mEmpty = EmptyUtils.isEmpty(newsList);
                        if (mEmpty) {
                            mView.showEmpty("暂无资讯");
                        } else {
                            mView.showData(newsList);
                        }
                    }

                    // The placeholder replaced the loading state; dismissing it here would hide it.
                    @Override
                    public void onComplete() {
                        if (!mEmpty) {
                            super.onComplete();
                        }
                    }

                });
        addSubscribe(disposable);
    }

    /**
     * Uses ErrorHandleSubscriber with no progress UI, since the list is already on screen while
     * more is loaded.
     */
    @Override
    public void getLoadMoreData(String catalog, int currentPage, int pageSize) {
        Disposable disposable = mApiHelper.getNewsInfoList(catalog, currentPage, pageSize)
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ErrorHandleSubscriber<List<NewsInfo>>(mWeakContext.get()) {

                    @Override
                    public void onNext(List<NewsInfo> newsInfos) {
                        mView.showLoadMoreData(newsInfos);
                    }

                    // Left empty, so the base subscriber's completion behaviour is skipped for
                    // load-more requests.
                    @Override
                    public void onComplete() {

                    }

                    // Runs the base handling first, then passes null to showLoadMoreData. The
                    // view's load-more path is reached even when no data came back.
                    @Override
                    protected void onDataValueNull(String msg) {
                        super.onDataValueNull(msg);
                        mView.showLoadMoreData(null);
                    }
                });
        addSubscribe(disposable);
    }
}
