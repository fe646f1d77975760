package com.bravivo.tuyida.common.rx.subscriber;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Base of the app's subscribers: a Subscriber that is also a Disposable, so the result of
 * subscribeWith can be added to the presenter's disposables. onStart requests everything.
 */
public abstract class DefaultSubscriber<T> extends DisposableSubscriber<T> {
}
