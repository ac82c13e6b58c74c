/*
 * Converts dp to pixels, rounding to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which
 * becomes 28 px.
 */
package com.obvotix.xianzhi.app.util;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
