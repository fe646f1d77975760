/*
 * Lists map search results (PoiItem) in item_poi_list rows, either as title plus address line or,
 * in single-line mode, as title only.
 */
package com.bravivo.tuyida.ui.adapter;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;

/**
 * 地址搜索列表适配器
 */

public class PoiSearchListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private boolean isSingle;

    public PoiSearchListAdapter() {
        super(R.layout.item_poi_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem poiItem) {
        helper.setText(R.id.tv_title, poiItem.getTitle());
        if (isSingle) {
            View content = helper.getView(R.id.tv_content);
            content.setVisibility(View.GONE);
        } else {
            // City name, ad name and snippet are joined with no separator, e.g. "A", "B" and "C"
            // give "ABC".
            helper.setText(R.id.tv_content, poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        }
    }

    /**
     * Sets the mode read by convert; rows already bound keep their look until they are bound
     * again.
     */
    public void isSingleLine(boolean isSingle) {
        this.isSingle = isSingle;
    }
}
