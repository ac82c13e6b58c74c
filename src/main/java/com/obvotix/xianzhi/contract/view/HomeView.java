/*
 * A refreshable screen that also takes job lists, flagged by whether they answer a refresh.
 */
package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

public interface HomeView extends RefreshView {
    void setJobList(boolean isRefresh, List<JobListBean> data);
}
