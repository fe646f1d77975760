/*
 * Static "more" tab: it only inflates fragment_more, while setupInject, init and lazyLoadData are
 * empty, so no presenter is injected and no data loads.
 */
package com.bravivo.tuyida.ui.main;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.di.component.FragmentComponent;

/**
 * <p>描述：更多</p>
 */
public class MainMoreFragment extends BaseFragment {

    public static MainMoreFragment getInstance() {
        return new MainMoreFragment();
    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_more;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void lazyLoadData() {

    }

}
