/*
 * Stand-in for ConsecutiveScrollerLayout (com.donkingliang:ConsecutiveScroller): a vertical layout that scrolls
 * (scrollTo, inherited) and reports which children have scrolled above its sticky line (scrollY + sticky offset).
 * The first child is never reported. The listener hears each change of that list.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ConsecutiveScrollerLayout extends LinearLayout {

    private int stickyOffset;
    private OnPermanentStickyChangeListener stickyListener;
    private List<View> stuckViews = new ArrayList<>();

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
        updateStuckViews();
    }

    public void setOnPermanentStickyChangeListener(OnPermanentStickyChangeListener listener) {
        stickyListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStuckViews();
    }

    private void updateStuckViews() {
        int line = getScrollY() + stickyOffset;
        List<View> now = new ArrayList<>();
        // Every visible child after the first can be reported here with no sticky flag read from
        // it, whereas the library tracks only children marked sticky.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getTop() < line) {
                now.add(child);
            }
        }
        if (now.equals(stuckViews)) {
            return;
        }
        stuckViews = now;
        if (stickyListener != null) {
            stickyListener.onStickyChange(new ArrayList<>(now));
        }
    }

    public interface OnPermanentStickyChangeListener {
        void onStickyChange(@NonNull List<View> views);
    }
}
