package com.bravivo.tuyida.data.bean;

import com.bravivo.tuyida.ui.adapter.SearchExpandableItemAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The expandable header row of the search list; its sub items are the places found.
 */
public class SearchItemTitle extends AbstractExpandableItem<SearchCollectLocation> implements MultiItemEntity {
    private String title;

    public SearchItemTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getLevel() {
        // Level 0 is the top of the expandable list; the found places sit below it.
        return 0;
    }

    @Override
    public int getItemType() {
        // Must match the type the adapter registers for header rows.
        return SearchExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
