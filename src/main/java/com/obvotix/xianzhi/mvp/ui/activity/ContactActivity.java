package com.obvotix.xianzhi.mvp.ui.activity;

/** The jobs whose contact the user got, paged like the collected ones. */
public class ContactActivity extends CollectActivity {
    @Override
    protected String title() {
        return "我的联系";
    }

    @Override
    protected void load(boolean isRefresh) {
        mPresenter.getContactList(isRefresh);
    }
}
