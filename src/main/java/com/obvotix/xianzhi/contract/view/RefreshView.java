package com.obvotix.xianzhi.contract.view;

/** A list screen that ends its refresh and load-more as the pages come. */
public interface RefreshView extends IBaseView {
    void finishRefresh();

    void finishRefreshAndResetNoMoreData();

    void finishRefreshFailed();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void finishLoadMoreFailed();
}
