package com.bravivo.tuyida.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.bravivo.tuyida.common.interfaces.FragmentBackHandler;

import java.util.List;

/**
 * 返回键分发：先交给可见的 Fragment 处理
 */
public class BackHandlerHelper {

    /**
     * Offers the back press to the activity's visible fragments, the top one first and each
     * fragment's children before the fragment itself.
     *
     * @return true when a FragmentBackHandler consumed it
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks from the last fragment in the list down, so the most recently added visible
        // fragment is asked first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Pages of a ViewPager that are not on screen have their user visible hint off.
            if (fragment == null || !fragment.isVisible() || !fragment.getUserVisibleHint()) {
                continue;
            }
            // Children come first, so a nested fragment on screen gets the press before its parent
            // does.
            if (handleBackPress(fragment.getChildFragmentManager())) {
                return true;
            }
            if (fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        // An empty list, or one with no visible handler, returns false.
        return false;
    }
}
