/*
 * Stand-in for MVPArms' activity stack: getAppManager() the instance, appExit() finish every screen,
 * killActivity(Class) finish the screens of that class. MyApp registers each activity here as it is created.
 */
package com.jess.arms.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen: the app exits. */
    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Finishes every open screen of that class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }
}
