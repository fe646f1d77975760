/*
 * Hosts a fragment stack that opens on NaviFragment; init is empty, so this activity adds no setup
 * of its own.
 */
package com.bravivo.tuyida.ui.navi;

import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

public class NaviActivity extends FragmentStackActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        return new NaviFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
