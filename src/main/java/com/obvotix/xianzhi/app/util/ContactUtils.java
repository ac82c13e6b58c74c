package com.obvotix.xianzhi.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvotix.xianzhi.app.MyApp;

/** Copies a job's contact and opens the chat app it belongs to. */
public final class ContactUtils {
    private ContactUtils() {
    }

    public static void copy(String text) {
        // Uses the application, so it can be called without an activity once MyApp.onCreate has
        // run.
        ClipboardManager clipboard = (ClipboardManager) MyApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", text));
        ToastUtils.show("已复制到剪贴板");
    }

    public static void openWeChat(Context context) {
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")), "未安装微信");
    }

    public static void openQQ(Context context, String qq) {
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)), "未安装QQ");
    }

    private static void open(Context context, Intent intent, String missing) {
        try {
            // NEW_TASK lets a non-activity context start the activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ToastUtils.show(missing);
        }
    }
}
