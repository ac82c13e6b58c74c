package com.obvotix.xianzhi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvotix.xianzhi.mvp.ui.activity.MainActivity;

import org.junit.Test;

/**
 * Starts the program for a person to see (README): the server stand-in, then MyApp and MainActivity in
 * Robolectric against it, and prints the texts the screen shows. Not part of the test run.
 */
public class Launch extends AppTestSupport {
    @Test
    public void run() {
        Activity activity = start(MainActivity.class);
        System.out.println("Server stand-in at " + server.baseUrl());
        System.out.println("MainActivity shows:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
