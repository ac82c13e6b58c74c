/*
 * Pages through jobs filtered by class and ordered by sortType, handing each page and the refresh
 * flag to JobListView.showJobList. className goes in jobs' first argument and sortType in its
 * third, with the keyword left empty.
 */
package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.JobListView;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class JobListPresenter extends BasePresenter<JobListView> {
    @Inject
    public JobListPresenter(JobListView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** Jobs of className ("" = all) in sortType order ("1" by class, "2" newest first). */
    public void requestJobList(boolean isRefresh, String className, String sortType) {
        requestPage(isRefresh, jobs(className, "", sortType), new RefreshPages<JobListBean>(mRootView) {
            @Override
            public void showPage(boolean refresh, List<JobListBean> data) {
                mRootView.showJobList(refresh, data);
            }
        });
    }
}
