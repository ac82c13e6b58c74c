/*
 * Overrides title, hint and submit of FeedbackActivity so its text box serves name editing;
 * super.initData runs first, before etContent is filled.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obvotix.xianzhi.mvp.model.entity.UserBean;

/** Edits the user's name ("data" is the UserBean) and saves it with the other profile fields unchanged. */
public class UserInfoActivity extends FeedbackActivity {
    private UserBean.InfoBean info;

    @Override
    protected String title() {
        return "修改昵称";
    }

    @Override
    protected String hint() {
        return "请输入昵称";
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A UserBean extra under "data" is required; without it, getInfo is called on null and
        // throws.
        info = ((UserBean) getIntent().getSerializableExtra("data")).getInfo();
        etContent.setText(info.getName());
    }

    @Override
    protected void submit(String text) {
        // "" + turns sex and age into strings; the typed text goes in the name slot, fifth of six.
        mPresenter.saveUserInfo("" + info.getSex(), "" + info.getAge(), info.getSchool(), info.getIntroduce(), text, info.getImage());
    }
}
