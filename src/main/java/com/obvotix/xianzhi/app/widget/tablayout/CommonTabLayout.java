/*
 * Builds a row of tab views from CustomTabEntity data and keeps one index, currentTab, as the
 * selected tab. setTabData rebuilds every child and then restyles them through updateTabs, which
 * pairs child i with entity i. A tap either reports a reselect or moves the selection through
 * setCurrentTab before telling the OnTabSelectListener; setCurrentTab alone restyles without any
 * callback.
 */
package com.obvotix.xianzhi.app.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotix.xianzhi.app.widget.tablayout.listener.CustomTabEntity;
import com.obvotix.xianzhi.app.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Horizontal tab bar: one equally wide tab per entity, an icon above its title. The current tab
 * shows its selected icon and a highlighted title, the others their unselected icon in grey.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * ARGB ints with full alpha, passed straight to setTextColor rather than as colour resource
     * ids.
     */
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int NORMAL_COLOR = 0xFF666666;

    /**
     * Its order must match the child views, since updateTabs indexes both with the same i.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities = new ArrayList<>(entities);
        removeAllViews();
        int iconSize = dp(24);
        for (int i = 0; i < tabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(4), 0, dp(4));
            // Icon first, title second: updateTabs reads them back as child 0 and child 1, so this
            // order must hold.
            tab.addView(new ImageView(getContext()), new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabEntities.get(i).getTabTitle());
            tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A final copy of i, so each click listener keeps its own tab index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        // The selection changes before onTabSelect, so a listener calling
                        // getCurrentTab already sees position.
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally, e.g. three tabs on a 1080-pixel row
            // get 360 pixels each.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the index inside the new list; an empty list sets it to 0 and updateTabs then has
        // no child to touch.
        if (currentTab >= tabEntities.size()) currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Changes the look only; the listener is not called. */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    /**
     * applyDimension scales by screen density and the cast truncates, e.g. 24 dp at density 2.75
     * is 66.0, giving 66 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
