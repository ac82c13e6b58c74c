package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.contract.view.JobInfoView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class JobInfoPresenter extends BasePresenter<JobInfoView> {
    @Inject
    public JobInfoPresenter(JobInfoView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** Saves the profile; the screen shows the server's answer and closes. */
    public void saveUserInfo(String sex, String age, String school, String introduce, String name, String image) {
        request(mApi.saveUserInfo(AppPreferences.getToken(MyApp.getApplication()), sex, age, school, introduce, name, image),
                new Callback<BaseResponse<Object>>() {
                    @Override
                    public void call(BaseResponse<Object> response) {
                        mRootView.showMessage(response.getMsg());
                        mRootView.killMyself();
                    }
                }, null);
    }
}
