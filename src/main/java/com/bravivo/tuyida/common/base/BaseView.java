/*
 * Display callbacks a presenter uses to show loading, empty and error states.
 */
package com.bravivo.tuyida.common.base;

public interface BaseView  {

    void showLoading();

    void dismissLoading();

    void showEmpty(String hintStr);

    /**
     * 显示加载错误
     */
    void showError(String message);
}
