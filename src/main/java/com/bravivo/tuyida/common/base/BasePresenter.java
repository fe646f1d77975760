/*
 * Presenter contract: attachView hands over the view; detachView releases it.
 */
package com.bravivo.tuyida.common.base;

public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}
