/*
 * A refreshable screen that shows job pages, flagged by whether they answer a refresh.
 */
package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

import java.util.List;

public interface JobListView extends RefreshView {
    void showJobList(boolean isRefresh, List<JobListBean> data);
}
