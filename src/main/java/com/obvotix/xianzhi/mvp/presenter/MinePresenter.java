/*
 * Loads the logged-in user's profile with the login token and passes the data to
 * IMineView.showUserInfo. No failure callback is given, so a failed request reaches the view
 * through nothing in this class.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.IMineView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MinePresenter extends BasePresenter<IMineView> {
    @Inject
    public MinePresenter(IMineView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** The logged-in user with the counts the server keeps. */
    public void requestUserInfo() {
        request(mApi.getUserInfo(token()), new Callback<BaseResponse<UserBean>>() {
            @Override
            public void call(BaseResponse<UserBean> response) {
                mRootView.showUserInfo(response.getData());
            }
        }, null);
    }
}
