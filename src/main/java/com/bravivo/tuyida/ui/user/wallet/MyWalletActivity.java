/*
 * Hosts the wallet screens in a fragment stack that starts with MyWalletFragment; init adds
 * nothing beyond FragmentStackActivity's own setup.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

/**
 * 钱包主页面
 */
public class MyWalletActivity extends FragmentStackActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        return new MyWalletFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
