/*
 * The base screen contract plus killMyself, with no data methods.
 */
package com.obvotix.xianzhi.contract.view;

public interface JobInfoView extends IBaseView {
    void killMyself();
}
