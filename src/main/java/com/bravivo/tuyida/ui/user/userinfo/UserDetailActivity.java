/*
 * Fragment-stack activity whose stack starts with a new UserDetailFragment; init adds no setup of
 * its own.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

public class UserDetailActivity extends FragmentStackActivity {
    @Override
    protected BaseFragment getFirstFragment() {
        return new UserDetailFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
