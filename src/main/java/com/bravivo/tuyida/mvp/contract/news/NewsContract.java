/*
 * Two news contracts: one pair loads the news types, and the other pages news items by type id,
 * page index and page size.
 */
package com.bravivo.tuyida.mvp.contract.news;

import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;
import com.bravivo.tuyida.data.bean.NewsInfo;
import com.bravivo.tuyida.data.bean.NewsType;

import java.util.List;

public interface NewsContract {

    interface NewsInfoView extends BaseView {

        void showData(List<NewsInfo> newsInfoList);

        /**
         * Later pages arrive here, apart from showData, so the view can tell a first load from a
         * load-more; both presenter calls take the same three arguments.
         */
        void showLoadMoreData(List<NewsInfo> newsInfoList);
    }

    interface NewsInfoPresenter extends BasePresenter<NewsInfoView> {

        void getData(String typeId, int pageIndex, int pageSize);

        void getLoadMoreData(String typeId, int pageIndex, int pageSize);
    }

    interface NewsTypeView extends BaseView {

        void showData(List<NewsType> types);
    }

    interface NewsTypePresenter extends BasePresenter<NewsTypeView> {

        void getData();
    }
}
