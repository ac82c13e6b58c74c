package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.JobContactView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class JobContactPresenter extends BasePresenter<JobContactView> {
    @Inject
    public JobContactPresenter(JobContactView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** More jobs below the contact. */
    public void getJobList(boolean isRefresh) {
        requestPage(isRefresh, jobs("", "", ""), JobClassPresenter.pages(mRootView));
    }

    /** Records on the server that this user took the contact, then offers to copy or save it. */
    public void submitContact(String jobId, String contactType, String contact, String qrCode, boolean isQrCode) {
        request(mApi.getJobContact(token(), jobId), new Callback<BaseResponse<Integer>>() {
            @Override
            public void call(BaseResponse<Integer> response) {
                mRootView.showContactDialog();
            }
        }, null);
    }
}
