/*
 * Stand-in for com.zzhoujay.richtext.RichText: from(html)...into(textView) renders the HTML into the TextView
 * with android.text.Html. Images are not loaded here, so the image options (autoFix, showBorder, noImage, size)
 * and the lifecycle tag of bind() change nothing.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String text;

    private RichText(String text) {
        this.text = text;
    }

    public static RichText from(String text) {
        return new RichText(text);
    }

    public RichText bind(Object tag) {
        return this;
    }

    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText noImage(boolean noImage) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(text));
    }
}
