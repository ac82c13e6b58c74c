/*
 * Stand-in for com.umeng.umverify.listener.UMTokenResultListener (one-key sign-in service): hears the JSON answer
 * (see UMTokenRet) of a token request.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
