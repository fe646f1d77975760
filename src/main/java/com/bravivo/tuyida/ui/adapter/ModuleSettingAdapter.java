/*
 * Shows every module with a checkbox and keeps mUidList in step with what is checked, so the
 * caller can read the chosen modules' UIDs after the user edits them. setNewData seeds the list
 * from each item's selected flag, convert re-syncs it for each bound row, and a per-row listener
 * adds or removes the UID as the box is toggled. For example, with A selected and B not, the list
 * starts as [A]; checking B gives [A, B]; unchecking A then gives [B].
 */
package com.bravivo.tuyida.ui.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.data.bean.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块设置列表适配器
 */

public class ModuleSettingAdapter extends BaseQuickAdapter<ModuleInfo, BaseViewHolder> {

    /**
     * Holds the UIDs of checked modules, started from the data's selected flags and kept up as rows
     * are bound and as boxes are toggled; callers read it through getUidList.
     */
    private List<String> mUidList = new ArrayList<>();

    public ModuleSettingAdapter() {
        super(R.layout.item_module_setting);
    }

    /**
     * Returns the live list the adapter keeps editing, not a snapshot, so its contents reflect
     * toggles made after the call.
     */
    public List<String> getUidList() {
        return mUidList;
    }

    /**
     * The list is rebuilt before super.setNewData so it is already correct when the base adapter
     * refreshes and rows start binding; null data leaves it empty.
     */
    @Override
    public void setNewData(List<ModuleInfo> data) {
        mUidList.clear();
        if (data != null) {
            for (ModuleInfo item : data) {
                if (item.isSelected()) {
                    mUidList.add(item.getPageUID());
                }
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleInfo item) {
        // The listener left by the previous item bound to this recycled row is taken off before
        // setChecked, so it cannot change that item's UID.
        CheckBox checkBox = helper.getView(R.id.cb_setting);
        checkBox.setOnCheckedChangeListener(null);
        if (item.isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Held in a final local so the listener below captures this item's UID, not the UID of
        // whatever the row binds next.
        final String pageUID = item.getPageUID();
        // Syncs the list with the item's selected flag at bind time.
        if (checkBox.isChecked()) {
            if (!mUidList.contains(pageUID)) {
                mUidList.add(pageUID);
            }
        } else {
            if (mUidList.contains(pageUID)) {
                mUidList.remove(pageUID);
            }
        }
        // The contains checks keep each UID in the list at most once, so a repeated checked event
        // adds no duplicate and unchecking an absent UID changes nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (!mUidList.contains(pageUID)) {
                        mUidList.add(pageUID);
                    }
                } else {
                    if (mUidList.contains(pageUID)) {
                        mUidList.remove(pageUID);
                    }
                }
            }
        });
        helper.setText(R.id.tv_name, item.getPageName());
        // Same page-code to icon mapping as the home module list; an empty or unmatched code sets
        // no icon.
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
