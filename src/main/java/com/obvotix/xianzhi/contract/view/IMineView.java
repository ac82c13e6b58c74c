/*
 * Profile screen contract: shows a UserBean and offers an onRefresh callback.
 */
package com.obvotix.xianzhi.contract.view;

import com.obvotix.xianzhi.mvp.model.entity.UserBean;

public interface IMineView extends IBaseView {
    void showUserInfo(UserBean bean);

    void onRefresh();
}
