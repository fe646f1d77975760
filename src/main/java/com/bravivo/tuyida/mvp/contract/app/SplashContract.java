/*
 * View/presenter pair for the splash screen: the presenter offers setCountDown, and the view
 * receives the remaining count as an int of seconds through showCountDown.
 */
package com.bravivo.tuyida.mvp.contract.app;

import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;

/**
 * 第一次进入名称启动页面
 */
public interface SplashContract {

	interface View extends BaseView {

		/**
		 * 显示倒计时
		 */
		void showCountDown(int second);

	}

	interface Presenter extends BasePresenter<View> {

		/**
		 * 设置倒计时
		 */
		void setCountDown();
	}

}
