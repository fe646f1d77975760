/* Stand-in for FlycoTabLayout's OnTabSelectListener (stubs/flycotablayout): told when a tab is tapped. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
