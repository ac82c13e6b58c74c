package com.obvotix.xianzhi.mvp.presenter;

import com.obvotix.xianzhi.contract.view.JobListView;
import com.obvotix.xianzhi.mvp.model.entity.BaseResponse;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class JobListPresenter extends BasePresenter<JobListView> {
    @Inject
    public JobListPresenter(JobListView view, Retrofit retrofit) {
        super(view, retrofit);
    }

    /** Jobs of className ("" = all) in sortType order ("1" by class, "2" newest first). */
    public void requestJobList(boolean isRefresh, final String className, final String sortType) {
        requestPage(isRefresh, new PageRequest<JobListBean>() {
            @Override
            public Observable<BaseResponse<List<JobListBean>>> page(int page) {
                return mApi.getJobList(page, className, "", sortType);
            }
        }, new PageView<JobListBean>() {
            @Override
            public void showPage(boolean refresh, List<JobListBean> data) {
                mRootView.showJobList(refresh, data);
            }

            @Override
            public void finishRefresh(boolean hasMore) {
                if (hasMore) {
                    mRootView.finishRefreshAndResetNoMoreData();
                } else {
                    mRootView.finishRefresh();
                    mRootView.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void finishLoadMore(boolean hasMore) {
                if (hasMore) {
                    mRootView.finishLoadMore();
                } else {
                    mRootView.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void refreshFailed() {
                mRootView.finishRefreshFailed();
            }

            @Override
            public void loadMoreFailed() {
                mRootView.finishLoadMoreFailed();
            }
        });
    }
}
