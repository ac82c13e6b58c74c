package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

public interface JobClassView extends IBaseView {
    void setJobList(boolean isRefresh, List<JobListBean> list);

    /** Refresh done. */
    void stopRefresh();

    /** Refresh done, more pages to come. */
    void finishRefreshWithNoMoreData();

    /** Refresh failed. */
    void finishRefresh();

    /** Page appended. */
    void stopLoadMore();

    void finishLoadMoreWithNoMoreData();

    /** Next page failed. */
    void finishLoadMore();

    void onRetry();

    void onReload();
}
