/*
 * An image view clipped to the largest circle centred in its bounds. The outline provider computes
 * a square from the smaller side, and clipToOutline makes drawing follow it.
 */
package com.obvotix.xianzhi.app.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round head image: an image view clipped to the largest circle centred in it.
 */
public class ImageViewPlus extends AppCompatImageView {

    public ImageViewPlus(Context context) {
        this(context, null);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // For a view of 200 by 100, size is 100, left is 50 and top is 0, and a radius of
                // 50 turns that square into a circle.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setRoundRect(left, top, left + size, top + size, size / 2f);
            }
        });
        // Without this flag the outline would only shape shadows, not clip the image.
        setClipToOutline(true);
    }
}
