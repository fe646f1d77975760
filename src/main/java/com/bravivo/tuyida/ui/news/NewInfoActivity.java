/*
 * Hosts a NewsInfoFragment as the first fragment of the stack, passing the launching intent's
 * extras as its arguments so it can read title and uid.
 */
package com.bravivo.tuyida.ui.news;

import android.os.Bundle;

import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.FragmentStackActivity;

public class NewInfoActivity extends FragmentStackActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected BaseFragment getFirstFragment() {
        NewsInfoFragment fragment = new NewsInfoFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
