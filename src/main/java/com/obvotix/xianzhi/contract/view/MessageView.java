/*
 * A refreshable screen that shows message pages, flagged by refresh or not.
 */
package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.MessageBean;

import java.util.List;

public interface MessageView extends RefreshView {
    void showMessageList(boolean isRefresh, List<MessageBean> data);
}
