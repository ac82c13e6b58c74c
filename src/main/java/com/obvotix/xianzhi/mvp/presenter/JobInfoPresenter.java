/*
 * Sends one-shot submissions (profile, feedback text and account appeal) through a single send
 * helper. On success, send toasts the server's message and closes the screen.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.JobInfoView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class JobInfoPresenter extends BasePresenter<JobInfoView> {
    @Inject
    public JobInfoPresenter(JobInfoView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** Saves the profile; the screen shows the server's answer and closes. */
    public void saveUserInfo(String sex, String age, String school, String introduce, String name, String image) {
        send(mApi.saveUserInfo(token(), sex, age, school, introduce, name, image));
    }

    /** FeedbackActivity's text. */
    public void sendFeedback(String content) {
        send(mApi.feedback(token(), content));
    }

    /** AccountAppealActivity's appeal of a frozen account. */
    public void sendAppeal(String content) {
        // Unlike the other two submissions, the appeal is sent without token().
        send(mApi.appeal(content));
    }

    private void send(Observable<BaseResponse<Object>> observable) {
        request(observable, new Callback<BaseResponse<Object>>() {
            @Override
            public void call(BaseResponse<Object> response) {
                // The message is shown before killMyself, so the toast is queued while the
                // activity is still alive and stays on screen after it finishes.
                mRootView.showMessage(response.getMsg());
                mRootView.killMyself();
            }
        }, null);
    }
}
