/*
 * Runs the login flow against the server: sending the SMS code, logging in with phone and code,
 * and resolving a one-key login token to a phone number. Successes and failures reach the
 * ILoginView through separate callbacks. A successful phone login also saves the token and the
 * user's info, as JSON, before the view is told.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.util.GsonUtils;
import com.obvotix.xianzhi.contract.view.ILoginView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LoginPresenter extends BasePresenter<ILoginView> {
    @Inject
    public LoginPresenter(ILoginView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** The server sends the code by SMS; the countdown starts once it has. */
    public void getVerifyCode(String phone) {
        request(mApi.sendCode(phone), new Callback<BaseResponse<Object>>() {
            @Override
            public void call(BaseResponse<Object> response) {
                mRootView.startCountdown();
            }
        }, null);
    }

    /** Stores the user and token; a frozen account gets the frozen dialog. */
    public void login(String phone, String code) {
        request(mApi.login(phone, code), new Callback<BaseResponse<UserBean>>() {
            @Override
            public void call(BaseResponse<UserBean> response) {
                UserBean user = response.getData();
                AppPreferences.saveUser(mRootView.getContext(), user.getToken(), GsonUtils.toJson(user.getInfo()));
                mRootView.onLoginSuccess();
            }
        }, new Callback<BaseResponse<UserBean>>() {
            @Override
            public void call(BaseResponse<UserBean> response) {
                // The failure callback can receive a null response, so that is checked first. Only
                // the frozen code opens the dialog; any other failure shows nothing from here.
                if (response != null && response.getCode() == BaseResponse.CODE_FROZEN) {
                    mRootView.showAccountFrozenDialog();
                }
            }
        });
    }

    /** Asks the server which phone the one-key token stands for. */
    public void loginByToken(String token) {
        request(mApi.loginByToken(token), new Callback<BaseResponse<String>>() {
            @Override
            public void call(BaseResponse<String> response) {
                mRootView.onLoginResult(true, response.getData());
            }
        }, new Callback<BaseResponse<String>>() {
            @Override
            public void call(BaseResponse<String> response) {
                // A null response carries no message, so a fixed fallback text is used; otherwise
                // the server's msg is passed on with false.
                mRootView.onLoginResult(false, response == null ? "一键登录失败" : response.getMsg());
            }
        });
    }
}
