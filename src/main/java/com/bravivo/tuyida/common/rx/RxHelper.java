package com.bravivo.tuyida.common.rx;

import android.text.TextUtils;

import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.data.http.HttpResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Rx 帮助类：线程切换与统一的返回结果处理
 */
public class RxHelper {

    /**
     * Hint passed to onDataValueNull when a successful answer has no data.
     */
    private static final String DEFAULT_EMPTY_HINT = "暂无数据";

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn puts the upstream work, the request included, on io; observeOn moves
                // only what follows onto the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps the envelope: a successful answer emits its data; a successful answer without data
     * fails with ApiException(CODE_DATA_NULL, hint), which the subscribers hand to onDataValueNull;
     * a failed answer fails with ApiException carrying the server's message. No schedulers.
     */
    public static <T> FlowableTransformer<HttpResponse<T>, T> handleResult() {
        return handleResult(DEFAULT_EMPTY_HINT);
    }

    /**
     * Unwraps as handleResult() does, then runs the request on io and delivers the result on the
     * main thread.
     */
    public static <T> FlowableTransformer<HttpResponse<T>, T> handleResultAndScheduler() {
        return handleResultAndScheduler(DEFAULT_EMPTY_HINT);
    }

    /**
     * Like handleResultAndScheduler(), with emptyHint as the message of a successful answer
     * without data.
     */
    public static <T> FlowableTransformer<HttpResponse<T>, T> handleResultAndScheduler(final String emptyHint) {
        return new FlowableTransformer<HttpResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<HttpResponse<T>> upstream) {
                // Unwrapping is composed before the schedulers, so the flatMap runs on io and its
                // errors reach the subscriber on the main thread.
                return upstream.compose(RxHelper.<T>handleResult(emptyHint))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Private, so callers choose a hint only through handleResultAndScheduler(String).
     */
    private static <T> FlowableTransformer<HttpResponse<T>, T> handleResult(final String emptyHint) {
        return new FlowableTransformer<HttpResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<HttpResponse<T>> upstream) {
                return upstream.flatMap(new Function<HttpResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(HttpResponse<T> response) throws Exception {
                        // The state is checked first, then the payload; an empty list is not null
                        // and is emitted as data.
                        if (response.isSuccess()) {
                            if (response.getDataValue() != null) {
                                return Flowable.just(response.getDataValue());
                            }
                            return Flowable.error(new ApiException(ApiException.CODE_DATA_NULL, emptyHint));
                        }
                        // A blank server message gives way to a generic failure text; the error
                        // code is the numeric state as text, e.g. state 0 becomes "0".
                        String message = TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage();
                        return Flowable.error(new ApiException(String.valueOf(response.getState()), message));
                    }
                });
            }
        };
    }
}
