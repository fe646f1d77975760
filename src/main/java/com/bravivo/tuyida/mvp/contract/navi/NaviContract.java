/*
 * Contract for collected locations: the presenter adds, removes, lists and checks saved locations,
 * and each action reports back through its own view callback.
 */
package com.bravivo.tuyida.mvp.contract.navi;

import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;
import com.bravivo.tuyida.data.bean.CollectLocationInfo;
import com.bravivo.tuyida.data.bean.EditResult;

import java.util.List;

public interface NaviContract {
    interface View extends BaseView {
        void ShowCollectResult(CollectLocationInfo location);

        void showCollectLocationList(List<CollectLocationInfo> list);

        void ShowUnCollectResult(EditResult result);

        void isCollectLocation(CollectLocationInfo location);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Sends a whole CollectLocationInfo, while removal uses just the id and answers with an
         * EditResult.
         */
        void collectLocation(CollectLocationInfo location);

        void uncollectLocation(String locationId);

        void getCollectLocationList();

        /**
         * Takes only the id, while the matching view callback receives a full CollectLocationInfo.
         */
        void isCollectLocation(String locationId);
    }
}
