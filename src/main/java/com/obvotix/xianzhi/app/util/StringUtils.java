package com.obvotix.xianzhi.app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Formats a server time ("yyyy-MM-dd HH:mm:ss") with the pattern; a value of another form comes back as is. */
    public static String formatDate(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }
}
