/*
 * Stand-in for com.umeng.umverify.listener.UMAuthUIControlClickListener (one-key sign-in service): hears clicks
 * on the controls of the sign-in page by code.
 */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
