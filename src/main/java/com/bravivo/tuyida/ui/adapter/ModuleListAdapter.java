/*
 * Binds ModuleInfo entries to home-screen module tiles: a hot badge shown or removed by isHot, the
 * page name as label, and an icon chosen from the page code. The icon mapping matches the one in
 * ModuleSettingAdapter, so a module looks the same on the home screen and in its settings list.
 */
package com.bravivo.tuyida.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.data.bean.ModuleInfo;

import java.util.List;

/**
 * 模块列表适配器
 */

public class ModuleListAdapter extends BaseQuickAdapter<ModuleInfo, BaseViewHolder> {

    public ModuleListAdapter(List<ModuleInfo> modules) {
        super(R.layout.item_home_module, modules);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleInfo item) {
        // Both branches set visibility, so a recycled tile that showed the badge for a hot module
        // loses it when bound to a non-hot one.
        View iv_hot = helper.getView(R.id.iv_hot);
        if (item.isHot()) {
            iv_hot.setVisibility(View.VISIBLE);
        } else {
            iv_hot.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getPageName());
        // The empty check runs first because a switch on a null String throws
        // NullPointerException. Codes outside the nine cases, and empty codes, leave iv_logo as it
        // was.
        if (!TextUtils.isEmpty(item.getPageCode())) {
            switch (item.getPageCode()) {
                case ModuleInfo.CODE_OIL://添加油卡
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_add_oil);
                    break;
                case ModuleInfo.CODE_CHARGING://充电
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_charging);
                    break;
                case ModuleInfo.CODE_VIOLATION://违章处理
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_traffic_violation);
                    break;
                case ModuleInfo.CODE_HELP://帮助与反馈
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_help);
                    break;
                case ModuleInfo.CODE_TRAFFIC://实时路况
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_traffic_condition);
                    break;
                case ModuleInfo.CODE_NAVI://导航
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_navi);
                    break;
                case ModuleInfo.CODE_FACILITY://设施
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_facility);
                    break;
                case ModuleInfo.CODE_STORE://商城
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_shop);
                    break;
                case ModuleInfo.CODE_ADD://设置
                    helper.setImageResource(R.id.iv_logo, R.mipmap.ic_home_setting);
                    break;
            }
        }
    }
}
