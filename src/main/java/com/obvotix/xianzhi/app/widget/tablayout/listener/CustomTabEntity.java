package com.obvotix.xianzhi.app.widget.tablayout.listener;

/**
 * One tab of CommonTabLayout: its title and the icons shown when selected and unselected.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
