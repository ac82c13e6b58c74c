package com.obvotix.xianzhi.mvp.ui.activity;

/** Appeal of a frozen account: the text goes to the server. */
public class AccountAppealActivity extends FeedbackActivity {
    @Override
    protected String title() {
        return "账号申诉";
    }

    @Override
    protected String hint() {
        return "请输入申诉内容";
    }

    @Override
    protected void submit(String text) {
        mPresenter.sendAppeal(text);
    }
}
