package com.obvotix.xianzhi.contract.view;

import android.content.Context;

public interface ILoginView extends IBaseView {
    void startCountdown();

    /** One-key login: success with the phone, or the message. */
    void onLoginResult(boolean success, String s);

    void onLoginSuccess();

    void showAccountFrozenDialog();

    Context getContext();
}
