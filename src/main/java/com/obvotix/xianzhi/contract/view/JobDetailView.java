package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.JobInfoBean;

public interface JobDetailView extends IBaseView {
    void showJobInfo(JobInfoBean jobInfoBean);

    void showCollected();

    void showUncollected();

    /** false: the contact was got just now; true: it had been got before. */
    void onContactResult(boolean isSuccess);

    void onRefresh();

    void reloadData();
}
