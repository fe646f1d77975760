/*
 * Backs a FragmentPagerAdapter with a replaceable fragment list and a fixed title array. Page n
 * shows fragment n with title n, and the page count follows the list alone.
 */
package com.bravivo.tuyida.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages with fixed titles; the titles and the fragment list must be in the same order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    /**
     * Starts empty, so the pager shows no pages until setFragmentList is called.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public MyFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    /**
     * Keeps the given list itself rather than a copy. notifyDataSetChanged makes the pager read
     * the new count.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments only, so every position below it must also have a
        // title.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list throws ArrayIndexOutOfBoundsException
        // here. For example, 2 titles with 3 fragments fails at position 2.
        return mTitles[position];
    }
}
