/* Stand-in for com.yanzhenjie.fragment's CompatActivity (stubs/album-fragment): hosts a stack of NoFragments for Album 2.0.2. */
package com.yanzhenjie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Started fragments are stacked in the container fragmentLayoutId(): the top one is shown, the
 * others are hidden but kept.
 */
public abstract class CompatActivity extends AppCompatActivity {

    private final List<NoFragment> mFragmentStack = new ArrayList<>();

    protected abstract int fragmentLayoutId();

    @SuppressWarnings("unchecked")
    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle arguments) {
        return (T) Fragment.instantiate(this, clazz.getName(), arguments);
    }

    public void startFragment(NoFragment fragment) {
        startFragment(fragment, NoFragment.NO_REQUEST);
    }

    void startFragment(NoFragment fragment, int requestCode) {
        fragment.mRequestCode = requestCode;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!mFragmentStack.isEmpty()) {
            transaction.hide(mFragmentStack.get(mFragmentStack.size() - 1));
        }
        transaction.add(fragmentLayoutId(), fragment).commit();
        mFragmentStack.add(fragment);
    }

    /**
     * Closes the top fragment and shows the one below it, which gets the closed one's result if it
     * was started for a result. Returns false when there is no fragment below the top one.
     */
    public boolean onBackStackFragment() {
        if (mFragmentStack.size() < 2) {
            return false;
        }
        NoFragment closed = mFragmentStack.remove(mFragmentStack.size() - 1);
        NoFragment shown = mFragmentStack.get(mFragmentStack.size() - 1);
        getSupportFragmentManager().beginTransaction().remove(closed).show(shown).commit();
        if (closed.mRequestCode != NoFragment.NO_REQUEST) {
            shown.onFragmentResult(closed.mRequestCode, closed.mResultCode, closed.mResult);
        }
        return true;
    }
}
