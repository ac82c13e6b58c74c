/*
 * Main screen contract: receives the loaded ConfigBean and exposes its hosting Activity.
 */
package com.obvotix.xianzhi.contract.view;

import android.app.Activity;

import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;

public interface IMainView extends IBaseView {
    void onConfigLoaded(ConfigBean configBean);

    Activity getActivity();
}
