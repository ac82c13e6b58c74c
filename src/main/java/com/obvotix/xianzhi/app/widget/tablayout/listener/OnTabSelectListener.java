package com.obvotix.xianzhi.app.widget.tablayout.listener;

/**
 * Tap callbacks of CommonTabLayout: onTabSelect when the tap changes the selection,
 * onTabReselect when the tapped tab is already the current one.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
