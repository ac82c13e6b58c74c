/*
 * Builds one TextView per data item and places them in rows. onMeasure and onLayout wrap with the
 * same rule, so rows break at the same labels in both passes. Clicks report the label, its tag
 * data and its index. setSelects restyles labels through setLabelSelected, which is also used at
 * creation.
 */
package com.obvotix.xianzhi.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Clickable text labels laid out left to right, wrapping onto a new line when a row is full.
 * Each label's tag holds its data; selected labels are drawn highlighted.
 */
public class LabelsView extends ViewGroup {

    /**
     * Text and background colours for the selected and normal states, used by setLabelSelected.
     */
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_BG = 0xFFE3F2FD;
    private static final int NORMAL_BG = 0xFFF2F2F2;

    private OnLabelClickListener listener;
    /**
     * Used both as the space between labels in a row and between rows.
     */
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Replaces any earlier labels; an empty list leaves the view with no children.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setId(View.generateViewId());
            // The data item is kept as the tag and handed to the click listener as data.
            label.setTag(data);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            // The provider receives the new label, its index and its data item, and returns the
            // text to show.
            label.setText(provider.getLabelText(label, i, data));
            setLabelSelected(label, false);
            // Copied to a final local so the click listener reports this label's index.
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after setLabels.
                    if (listener != null) listener.onLabelClick(label, label.getTag(), position);
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /** Selects exactly the labels at these positions. */
    public void setSelects(int... positions) {
        // All labels are cleared first, so any label not in positions ends up unselected. Each
        // position must be a valid child index.
        for (int i = 0; i < getChildCount(); i++) {
            setLabelSelected((TextView) getChildAt(i), false);
        }
        for (int position : positions) {
            setLabelSelected((TextView) getChildAt(position), true);
        }
    }

    private void setLabelSelected(TextView label, boolean selected) {
        label.setSelected(selected);
        label.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        // A fresh rounded background is made on every call, so labels never share one drawable.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(selected ? SELECTED_BG : NORMAL_BG);
        label.setBackground(bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width nothing wraps, and all labels stay on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, maxWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A label wraps when it would pass the available width. With available 200, a row of
            // 150 and a next label 60 wide, 150 + 8 + 60 = 218 is more than 200, so it starts a
            // new row (gap at 8 px). The first label of a row never wraps, even if it is wider.
            if (lineWidth > 0 && bounded && lineWidth + gap + w > available) {
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap is added only between labels, not before the first one.
            lineWidth += (lineWidth > 0 ? gap : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row is not closed inside the loop, so it is added here.
        maxWidth = Math.max(maxWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view, so right is its width minus the right padding.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same test as in onMeasure: x already holds the previous labels plus one gap, so x +
            // w > right matches lineWidth + gap + w > available.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
