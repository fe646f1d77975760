/* Stand-in for com.yanzhenjie.fragment's NoFragment (stubs/album-fragment): a fragment with its own toolbar, hosted by CompatActivity. */
package com.yanzhenjie.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class NoFragment extends Fragment {

    static final int NO_REQUEST = -1;

    int mRequestCode = NO_REQUEST;
    int mResultCode = Activity.RESULT_CANCELED;
    Bundle mResult;

    private Toolbar mToolbar;

    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle arguments) {
        return ((CompatActivity) getActivity()).fragment(clazz, arguments);
    }

    /**
     * The fragment is shown over this one; when it finishes, this one's onFragmentResult gets
     * requestCode and the result it set.
     */
    public void startFragmentForResult(NoFragment fragment, int requestCode) {
        ((CompatActivity) getActivity()).startFragment(fragment, requestCode);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
    }

    protected void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    protected void setResult(int resultCode, Bundle result) {
        mResultCode = resultCode;
        mResult = result;
    }

    /**
     * Closes this fragment the way the back key does, so the host activity decides what closing
     * the last fragment means.
     */
    public void finish() {
        getActivity().onBackPressed();
    }

    /**
     * The toolbar shows this fragment's options menu and sends its item clicks to
     * onOptionsItemSelected; its navigation button finishes the fragment.
     */
    protected void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void displayHomeAsUpEnabled(Drawable icon) {
        mToolbar.setNavigationIcon(icon);
    }

    protected void displayHomeAsUpEnabled(int iconRes) {
        mToolbar.setNavigationIcon(iconRes);
    }

    protected void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }
}
