/*
 * Shows a list of strings, one item_vehicle_number cell for each entry.
 */
package com.bravivo.tuyida.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;

import java.util.ArrayList;

/**
 * 车牌号键盘:每格一个省份简称、字母或数字
 */
public class VehicleNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VehicleNumberAdapter(ArrayList<String> data) {
        super(R.layout.item_vehicle_number, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the cell's tv_number text is set from the entry.
        helper.setText(R.id.tv_number, item);
    }
}
