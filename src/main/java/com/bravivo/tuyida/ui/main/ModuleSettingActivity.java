/*
 * Hosts the module settings screen by returning a new ModuleSettingFragment as the first fragment
 * of its stack; it does no setup of its own.
 */
package com.bravivo.tuyida.ui.main;

import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

/**
 * <p>描述：功能模块设置</p>
 */
public class ModuleSettingActivity extends FragmentStackActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        return new ModuleSettingFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
