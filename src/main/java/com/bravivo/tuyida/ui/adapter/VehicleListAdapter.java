/*
 * Binds VehicleInfo entries to item_my_vehicle cards: a plate label whose background comes from
 * the plate color code, the vehicle number and type, a tag color, and one or two detail lines
 * whose content depends on the vehicle type code.
 */
package com.bravivo.tuyida.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.data.bean.VehicleInfo;

/**
 * 用户车辆列表适配器
 */

public class VehicleListAdapter extends BaseQuickAdapter<VehicleInfo, BaseViewHolder> {


    public VehicleListAdapter() {
        super(R.layout.item_my_vehicle);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleInfo item) {
        // A NullPointerException in any step is logged and stops the remaining steps for this row
        // only, so the rest of the list still renders.
        try {
            helper.setBackgroundRes(R.id.tv_car_number, getPlateColorBg(item.getPlateColorCode()));
            helper.setText(R.id.tv_car_number, item.getVehicleNo());
            helper.setTextColor(R.id.tv_car_number, item.getPlateFontColor());
            helper.setText(R.id.tv_car_type, item.getStringVehicleType());
            helper.setBackgroundColor(R.id.tv_bg, item.getTagColor());
            // Type code "10" shows only the passenger count line and hides the second line; every
            // other code shows curb weight and load weight. The else branch makes the second line
            // visible again because a recycled card may have had it hidden by a "10" row.
            if ("10".equals(item.getVehicleTypeCode())) {
                String number = String.format(mContext.getResources().getString(R.string.vehicle_number_of_people), item.getTotalPassenger());
                helper.setText(R.id.tv_car_desc_1, number);
                helper.setVisible(R.id.tv_car_desc_2, false);
            } else {
                String quality = String.format(mContext.getResources().getString(R.string.vehicle_equipment_quality), item.getCurbWeight());
                helper.setText(R.id.tv_car_desc_1, quality);
                String mass = String.format(mContext.getResources().getString(R.string.vehicle_nuclear_mass), item.getLoadWeight());
                helper.setText(R.id.tv_car_desc_2, mass);
                helper.setVisible(R.id.tv_car_desc_2, true);
            }
        } catch (NullPointerException e) {
            Log.i("com.bravivo.tuyida", "VehicleListAdapter拿到的对象有NULL出现");
            e.printStackTrace();
        }


    }

    /**
     * Codes 1 to 4 each pick their own drawable; any other value, including 0 or a negative, gets
     * the other background.
     */
    private int getPlateColorBg(int plateColor) {
        switch (plateColor) {
            case 1:
                return R.drawable.ic_my_car_blue_bg;
            case 2:
                return R.drawable.ic_my_car_yellow_bg;
            case 3:
                return R.drawable.ic_my_car_black_bg;
            case 4:
                return R.drawable.ic_my_car_white_bg;
            default:
                return R.drawable.ic_my_car_other_bg;
        }
    }
}
