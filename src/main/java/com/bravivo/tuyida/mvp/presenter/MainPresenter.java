/*
 * Presenter for the home contract's View that only passes ApiHelper up to RxPresenter. Its
 * attachView and detachView overrides are empty and do not call the RxPresenter versions, so this
 * class does not keep the view.
 */
package com.bravivo.tuyida.mvp.presenter;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.home.HomeContract;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<HomeContract.View>
        implements HomeContract.Presenter<HomeContract.View> {

    
    @Inject
    public MainPresenter( ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void attachView(HomeContract.View view) {

    }

    @Override
    public void detachView() {

    }


}
