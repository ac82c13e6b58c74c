/*
 * Fetches the app config when asked and passes its data to IMainView.onConfigLoaded. No token is
 * sent, and with no failure callback the view only hears about success from here.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.IMainView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MainPresenter extends BasePresenter<IMainView> {
    @Inject
    public MainPresenter(IMainView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** Asks the server for the config; the tabs are built from it. */
    public void requestConfig() {
        request(mApi.getConfig(), new Callback<BaseResponse<ConfigBean>>() {
            @Override
            public void call(BaseResponse<ConfigBean> response) {
                mRootView.onConfigLoaded(response.getData());
            }
        }, null);
    }
}
