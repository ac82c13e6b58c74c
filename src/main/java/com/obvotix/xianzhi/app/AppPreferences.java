/*
 * Static accessors for the app's settings. getBaseUrl reads a JVM system property. Every other
 * method opens the private SharedPreferences file NAME and reads or writes keys in it. saveUser
 * writes the token and the user info JSON in one edit, and clearUser removes both in one edit, so
 * they are stored and cleared together.
 */
package com.obvotix.xianzhi.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. The server address is the system property "xianzhi.base_url" (runs and tests point it at
 * the server they start); the rest is kept in SharedPreferences.
 */
public final class AppPreferences {
    private static final String NAME = "xianzhi";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CURRENT_FIRST = "current_first";

    private AppPreferences() {
    }

    public static String getBaseUrl() {
        // When the property is unset, the fallback is a server on local port 8080. MyApp appends a
        // slash to this value to form the Retrofit base URL.
        return System.getProperty("xianzhi.base_url", "http://localhost:8080");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getLocation(Context context) {
        // Each getter returns an empty string rather than null when its key is absent, which is
        // why MyApp.hasUserInfo tests with TextUtils.isEmpty.
        return prefs(context).getString(KEY_LOCATION, "");
    }

    /** The logged-in user's UserBean.InfoBean as JSON. */
    public static String getUserInfo(Context context) {
        return prefs(context).getString(KEY_USER_INFO, "");
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void saveUser(Context context, String token, String userInfoJson) {
        // apply writes to disk asynchronously, but the in-memory copy changes at once, so a
        // getToken call right after this already sees the new token.
        prefs(context).edit().putString(KEY_TOKEN, token).putString(KEY_USER_INFO, userInfoJson).apply();
    }

    public static void clearUser(Context context) {
        prefs(context).edit().remove(KEY_TOKEN).remove(KEY_USER_INFO).apply();
    }

    public static void setCurrentFirst(Context context, boolean first) {
        prefs(context).edit().putBoolean(KEY_CURRENT_FIRST, first).apply();
    }
}
