package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.MessageBean;

import java.util.List;

public interface MessageView extends IBaseView {
    void showMessageList(boolean isRefresh, List<MessageBean> data);

    void finishRefresh();

    void finishRefreshAndResetNoMoreData();

    void finishRefreshFailed();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void finishLoadMoreFailed();
}
