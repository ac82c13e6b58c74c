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
        requestPage(isRefresh, jobs("", "", ""), new PageView<JobListBean>() {
            @Override
            public void showPage(boolean refresh, List<JobListBean> data) {
                mRootView.setJobList(refresh, data);
            }

            @Override
            public void finishRefresh(boolean hasMore) {
                if (hasMore) {
                    mRootView.refreshEnd();
                } else {
                    mRootView.refreshFinish();
                    mRootView.loadMoreEnd();
                }
            }

            @Override
            public void finishLoadMore(boolean hasMore) {
                if (hasMore) {
                    mRootView.loadMoreFinish();
                } else {
                    mRootView.loadMoreEnd();
                }
            }

            @Override
            public void refreshFailed() {
                mRootView.refreshFail();
            }

            @Override
            public void loadMoreFailed() {
                mRootView.loadMoreFail();
            }
        });
    }
}
