/*
 * Lists saved locations in the same item_poi_list layout as the search results, filling only
 * tv_title with the location name.
 */
package com.bravivo.tuyida.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.data.bean.CollectLocationInfo;

/**
 * 收藏夹列表适配器
 */

public class CollectListAdapter extends BaseQuickAdapter<CollectLocationInfo, BaseViewHolder> {

    public CollectListAdapter() {
        super(R.layout.item_poi_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectLocationInfo item) {
        helper.setText(R.id.tv_title, item.getLocationName());
        // tv_content is hidden on every bind, so each row shows a single line.
        View tv_content = helper.getView(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
    }
}
