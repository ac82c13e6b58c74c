/*
 * Stand-in for com.umeng.umverify.UMVerifyHelper (one-key sign-in through the carrier): there is no carrier
 * network here, so getLoginToken answers onTokenFailed {"code":"600011","msg":"no carrier network"}, unless a
 * test has handed in a token with setCarrierToken(token); then it answers onTokenSuccess
 * {"code":"600000","token":token}. The answer is posted on the main Handler and goes to the auth listener
 * current when it is delivered (none: dropped). No sign-in page is shown, so quitLoginPage has nothing to close.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    private static UMVerifyHelper instance;
    private static String carrierToken;

    private volatile UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    /** The token the carrier would give; null means no carrier network. */
    public static synchronized void setCarrierToken(String token) {
        carrierToken = token;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    /** No custom XML or view configs can be registered with this stand-in, so there is nothing to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void quitLoginPage() {
    }

    public void getLoginToken(Context context, int timeout) {
        final String token;
        synchronized (UMVerifyHelper.class) {
            token = carrierToken;
        }
        final JsonObject ret = new JsonObject();
        if (token != null) {
            ret.addProperty("code", "600000");
            ret.addProperty("token", token);
        } else {
            ret.addProperty("code", "600011");
            ret.addProperty("msg", "no carrier network");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UMTokenResultListener listener = authListener;
                if (listener == null) {
                    return;
                }
                if (token != null) {
                    listener.onTokenSuccess(ret.toString());
                } else {
                    listener.onTokenFailed(ret.toString());
                }
            }
        });
    }
}
