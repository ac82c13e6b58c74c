package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

public interface JobListView extends IBaseView {
    void showJobList(boolean isRefresh, List<JobListBean> data);

    void finishRefresh();

    void finishRefreshAndResetNoMoreData();

    void finishRefreshFailed();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void finishLoadMoreFailed();
}
