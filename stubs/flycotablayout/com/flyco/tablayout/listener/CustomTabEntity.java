/* Stand-in for FlycoTabLayout's CustomTabEntity (stubs/flycotablayout): a tab's title and its two icons. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
