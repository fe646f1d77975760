/*
 * Contracts for the home screen: one pair shows a BannerModule, and another loads the module list,
 * saves the chosen modules and reports the save as an EditResult.
 */
package com.bravivo.tuyida.mvp.contract.home;

import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;
import com.bravivo.tuyida.data.bean.BannerModule;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.ModuleInfo;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
    }

    /**
     * A generic presenter whose view type is left to the implementer, unlike the fixed pairs
     * below.
     */
    interface Presenter<T> extends BasePresenter<T> {
    }

    interface HomeView extends BaseView {

        void showData(BannerModule homeModule);
    }

    interface HomePresenter extends BasePresenter<HomeView> {

        void getData();
    }


    interface ModuleSettingView extends BaseView {
        
        void showData(List<ModuleInfo> moduleInfos);

        void showSaveModuleState(EditResult editResult);
    }

    interface ModuleSettingPresenter extends BasePresenter<ModuleSettingView> {

        void getData();

        /**
         * The selected module ids travel in one String argument, so the caller sets their format.
         */
        void saveModuleSetting(String moduleIds);
    }
}
