/*
 * Drives the job detail screen: it loads one job, collects or uncollects it, and fetches its
 * contact. Every call sends the login token with the job id. On success, each call invokes exactly
 * one JobDetailView method, and none of them passes a failure callback.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.JobDetailView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.JobInfoBean;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class JobDetailPresenter extends BasePresenter<JobDetailView> {
    @Inject
    public JobDetailPresenter(JobDetailView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    public void getJobInfo(boolean isShowLoading, String jobId) {
        request(mApi.getJobInfo(token(), jobId), new Callback<BaseResponse<JobInfoBean>>() {
            @Override
            public void call(BaseResponse<JobInfoBean> response) {
                mRootView.showJobInfo(response.getData());
            }
        }, null);
    }

    /**
     * collectJob and cancelCollectJob only report success; the screen learns its new collected
     * state through showCollected or showUncollected, not from a return value.
     */
    public void collectJob(String jobId) {
        request(mApi.collectJob(token(), jobId), new Callback<BaseResponse<Object>>() {
            @Override
            public void call(BaseResponse<Object> response) {
                mRootView.showCollected();
            }
        }, null);
    }

    public void cancelCollectJob(String jobId) {
        request(mApi.cancelCollectJob(token(), jobId), new Callback<BaseResponse<Object>>() {
            @Override
            public void call(BaseResponse<Object> response) {
                mRootView.showUncollected();
            }
        }, null);
    }

    /**
     * Asks the server for the contact, which records it. The copy button (isCopy) or a contact got before
     * answers true (copy it); the first get answers false (reveal it and open the contact screen).
     */
    public void getJobContact(String jobId, String contactType, String contact, final boolean isCopy, String qrcode,
                              boolean isQrCode) {
        request(mApi.getJobContact(token(), jobId), new Callback<BaseResponse<Integer>>() {
            @Override
            public void call(BaseResponse<Integer> response) {
                // With isCopy false, a data value of 1 gives true (copy) and any other value gives
                // false (reveal). With isCopy true the result is true whatever the server returns.
                mRootView.onContactResult(isCopy || response.getData() == 1);
            }
        }, null);
    }
}
