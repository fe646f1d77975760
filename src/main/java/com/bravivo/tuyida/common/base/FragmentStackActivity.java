/*
 * Activity that shows one fragment at a time in R.id.container and keeps earlier ones on the back
 * stack. setUpFragmentStack pushes the subclass's first fragment only when the back stack is
 * empty. pushFragment replaces the container and records the transaction. popFragment and the back
 * key pop entries, but at the last entry they finish the activity instead of emptying the
 * container.
 */
package com.bravivo.tuyida.common.base;

import android.support.v4.app.FragmentTransaction;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.utils.BackHandlerHelper;
import com.bravivo.tuyida.di.component.ActivityComponent;

public abstract class FragmentStackActivity extends BaseActivity {

    /**
     * Stays true until the first push, so the initial fragment appears without the open animation.
     */
    protected boolean isFirst = true;

    @Override
    protected int setupLayout() {
        return R.layout.activity_fragment_stack;
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {

    }

    @Override
    protected void setUpFragmentStack() {
        super.setUpFragmentStack();

        //如果加载的第一个Fragment为空,则抛出异常
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // A null first fragment throws here instead of leaving the container empty.
            if (getFirstFragment() == null) {
                throw new NullPointerException("getFirstFragment() cannot be null");
            } else {
                pushFragment(getFirstFragment());
            }
        }
    }


    public void pushFragment(BaseFragment fragment) {
        assert fragment != null;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (!isFirst) {
            // The first two animations play when a fragment is pushed; the last two play when it
            // is popped.
            ft.setCustomAnimations(R.anim.anim_open_enter,
                    R.anim.anim_open_exit,
                    R.anim.anim_close_enter,
                    R.anim.anim_close_exit);
        }

        ft.replace(R.id.container, fragment);
        // Each back stack entry is named by the fragment's simple class name.
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();

        isFirst = false;
    }


    public void popFragment() {
        // With two entries, one is popped and one stays; with one entry, the activity finishes
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        //对所有回退按钮进行拦截
        if (!BackHandlerHelper.handleBackPress(this)) {
            // This runs only when BackHandlerHelper did not consume the press; the last entry
            // finishes the activity, as in popFragment.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    protected abstract BaseFragment getFirstFragment();
}
