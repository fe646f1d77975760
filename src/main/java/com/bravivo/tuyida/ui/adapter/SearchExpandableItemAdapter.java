/*
 * Shows search results as expandable groups: level-0 rows are group headers and level-1 rows are
 * saved locations, each type with its own layout registered in the constructor. Tapping a header
 * expands or collapses its group; tapping a location opens navigation, hands the location over
 * through EventBus and records it in SearchPoiItemTable.
 */
package com.bravivo.tuyida.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.data.bean.SearchCollectLocation;
import com.bravivo.tuyida.data.bean.SearchItemTitle;
import com.bravivo.tuyida.data.db.tables.SearchPoiItemTable;
import com.bravivo.tuyida.ui.navi.NaviActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面展开条目适配
 */

public class SearchExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public SearchExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_search_expandable_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_poi_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Every header shows the same fixed text, whatever the item holds.
                helper.setText(R.id.tv_title, "地理位置");
                setupTitleClick(helper, item);
                break;
            case TYPE_LEVEL_1:
                final SearchCollectLocation lv1 = (SearchCollectLocation) item;
                helper.setText(R.id.tv_title, lv1.getLocationTitle());
                helper.setText(R.id.tv_content, lv1.getLocationDesc());
                setupContentClick(helper,lv1);
                break;
        }
    }

    private void setupContentClick(BaseViewHolder helper, final SearchCollectLocation item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location is posted as a sticky event, so NaviActivity can still receive it
                // once it starts even though the post follows startActivity. The record is then
                // saved or updated by poiID, so repeated taps on the same place keep one row.
                Intent intent = new Intent(mContext, NaviActivity.class);
                mContext.startActivity(intent);
                EventBus.getDefault().postSticky(item);
                SearchPoiItemTable packageData = SearchPoiItemTable.packageData(item);
                packageData.saveOrUpdate("poiID = ?", item.getPoiID());
            }
        });
    }

    private void setupTitleClick(final BaseViewHolder helper, final MultiItemEntity item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, because expanding or
                // collapsing other groups shifts rows after this one was bound.
                SearchItemTitle lv0 = (SearchItemTitle) item;
                int pos = helper.getLayoutPosition();
                if (lv0.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            }
        });
    }
}
