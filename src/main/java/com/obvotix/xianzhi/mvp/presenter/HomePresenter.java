/*
 * Loads the home screen's job list, one page per call, and hands each page to HomeView.setJobList
 * together with the refresh flag. All three jobs arguments are left as empty strings, so no class,
 * keyword or sort value is passed.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.HomeView;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class HomePresenter extends BasePresenter<HomeView> {
    @Inject
    public HomePresenter(HomeView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** All jobs, page one when isRefresh, else the next page. */
    public void getJobList(boolean isRefresh) {
        requestPage(isRefresh, jobs("", "", ""), new RefreshPages<JobListBean>(mRootView) {
            @Override
            public void showPage(boolean refresh, List<JobListBean> data) {
                mRootView.setJobList(refresh, data);
            }
        });
    }
}
