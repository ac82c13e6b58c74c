/*
 * Shows a short toast through the application context, so it works from any screen but requires
 * MyApp.onCreate to have run.
 */
package com.obvotix.xianzhi.app.util;

import android.widget.Toast;

import com.obvotix.xianzhi.app.MyApp;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(MyApp.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
