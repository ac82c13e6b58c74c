/*
 * Stand-in for MVPArms' activity stack (its callers name it f_2: d() the instance, c() finish every screen,
 * a(Class) finish the screens of that class). MyApp registers each activity here as it is created.
 */
package com.jess.arms.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private final List<Activity> activities = new ArrayList<>();

    public static f_2 d() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen: the app exits. */
    public void c() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Finishes every open screen of that class. */
    public void a(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }
}
