/*
 * Contract for the profile screen, with a single exchange that asks whether a vehicle is bound and
 * answers with a boolean.
 */
package com.bravivo.tuyida.mvp.contract.user;

import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;

public interface MineContract {

    interface MineView extends BaseView {

        void isVehicleBinding(boolean isBinding);
    }

    interface MinePresenter extends BasePresenter<MineView> {

        void isVehicleBinding();
    }

}
