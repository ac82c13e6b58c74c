/*
 * Holds one tab's title and two icon resource ids, which CommonTabLayout reads through the
 * CustomTabEntity getters.
 */
package com.obvotix.xianzhi.mvp.model.entity;

import com.obvotix.xianzhi.app.widget.tablayout.listener.CustomTabEntity;

/**
 * A bottom tab of the main screen: title plus unselected and selected icon resources.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int unSelectedIcon;
    private int selectedIcon;

    /**
     * The unselected icon comes before the selected one, so swapped arguments show the icons the
     * wrong way round.
     */
    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
