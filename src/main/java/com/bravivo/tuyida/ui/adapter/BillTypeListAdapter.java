/*
 * Adapter that inflates item_bill_type_of_list for each String item; the constructor passes no
 * data, so items are supplied later through the base adapter.
 */
package com.bravivo.tuyida.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;

/**
 * 账单类型列表
 */

public class BillTypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BillTypeListAdapter() {
        super(R.layout.item_bill_type_of_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
