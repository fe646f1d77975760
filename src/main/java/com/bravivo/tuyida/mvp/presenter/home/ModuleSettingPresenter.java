/*
 * Backs the module settings screen with two requests. getData loads the full module list into
 * showData, and saveModuleSetting sends uidStr and reports the EditResult through
 * showSaveModuleState. Both use handleResultAndScheduler, which applies result unwrapping and
 * scheduling in one compose, and both register their Disposable with addSubscribe.
 */
package com.bravivo.tuyida.mvp.presenter.home;

import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.common.rx.subscriber.ProgressSubscriber;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.ModuleInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.home.HomeContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ModuleSettingPresenter extends RxPresenter<HomeContract.ModuleSettingView>implements HomeContract.ModuleSettingPresenter {

    @Inject
    public ModuleSettingPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getData() {
        Disposable disposable = mApiHelper.getAllModuleList()
                .compose(RxHelper.<List<ModuleInfo>>handleResultAndScheduler())
                .subscribeWith(new ProgressSubscriber<List<ModuleInfo>>(mWeakContext.get(), mView) {
                    @Override
                    public void onNext(List<ModuleInfo> moduleInfoList) {
                        mView.showData(moduleInfoList);
                    }
                });
        addSubscribe(disposable);

    }

    @Override
    public void saveModuleSetting(String uidStr) {
        // uidStr goes to the API unchanged, and this class neither formats nor checks it.
        Disposable disposable = mApiHelper.saveModuleSetting(uidStr).compose(RxHelper.<EditResult>handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {
                    @Override
                    public void onNext(EditResult editResult) {
                        mView.showSaveModuleState(editResult);
                    }
                });
        addSubscribe(disposable);

    }
}
