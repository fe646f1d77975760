/*
 * Hosts a fragment stack that opens on ChoosePointFragment; init is empty, so the fragment carries
 * all point-choosing behaviour.
 */
package com.bravivo.tuyida.ui.navi;

import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

public class ChoosePointActivity extends FragmentStackActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        return new ChoosePointFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
