package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

public interface HomeView extends IBaseView {
    void setJobList(boolean isRefresh, List<JobListBean> data);

    void refreshFinish();

    void refreshEnd();

    void refreshFail();

    void loadMoreFinish();

    void loadMoreEnd();

    void loadMoreFail();
}
