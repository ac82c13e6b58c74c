/*
 * A screen contract that shows one MessageBean in detail.
 */
package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.MessageBean;

public interface MessageDetailView extends IBaseView {
    void showMessageDetail(MessageBean message);
}
