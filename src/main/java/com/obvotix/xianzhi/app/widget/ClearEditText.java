/*
 * An EditText whose end compound drawable is a clear icon. updateClearIcon shows the icon only
 * while the field has focus and holds text, and it is re-run after every text change and on each
 * focus change. onTouchEvent clears the text when a finger lifts over the icon. Start, top and
 * bottom drawables are kept as they are.
 */
package com.obvotix.xianzhi.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit text with a clear button at its end, shown while it has focus and text; tapping it
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The one instance placed at the end slot. onTouchEvent compares by identity to know the icon
     * is showing.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // mutate gives this field its own drawable state, so changes to it do not reach other
        // users of the same system drawable.
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel).mutate();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // Bounds are required because setCompoundDrawablesRelative draws with the drawable's own
        // bounds, not its intrinsic size.
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the initial state; with no focus yet, this removes the icon.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger lift and only while the end slot holds this icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == clearDrawable) {
            boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Total padding includes the drawable's width. With a width of 300 and a total right
            // padding of 60, taps at x of 240 or more clear the field; in right-to-left layouts
            // the end is the left edge.
            boolean onIcon = rtl ? event.getX() <= getTotalPaddingLeft()
                    : event.getX() >= getWidth() - getTotalPaddingRight();
            if (onIcon) {
                setText("");
            }
        }
        // The event still goes to super, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The other three drawable slots are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }
}
