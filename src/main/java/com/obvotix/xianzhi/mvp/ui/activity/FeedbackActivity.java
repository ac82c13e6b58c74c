/*
 * Shows one text box and a submit button on the edit layout, with JobInfoPresenter doing the
 * sending. Subclasses change the screen through three hooks, title(), hint() and submit(), as
 * AccountAppealActivity does for the appeal. After a successful send, the presenter shows the
 * server's message and calls killMyself, which finishes the screen.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.contract.view.JobInfoView;
import com.obvotix.xianzhi.di.component.DaggerJobInfoComponent;
import com.obvotix.xianzhi.mvp.presenter.JobInfoPresenter;

/**
 * A text and a submit that sends it to the server, shows the answer and closes; an empty text sends nothing.
 * AccountAppealActivity and UserInfoActivity send theirs the same way.
 */
public class FeedbackActivity extends MyBaseActivity<JobInfoPresenter> implements JobInfoView {
    EditText etContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerJobInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit;
    }

    protected String title() {
        return "意见反馈";
    }

    protected String hint() {
        return "请输入您的意见或建议";
    }

    /**
     * The default sends feedback; overriding this method is how a subclass chooses another
     * endpoint.
     */
    protected void submit(String text) {
        mPresenter.sendFeedback(text);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(title());
        etContent = findViewById(R.id.et_content);
        etContent.setHint(hint());
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of spaces only counts as empty. In that case
                // the hint doubles as the toast that asks for input.
                String text = etContent.getText().toString().trim();
                if (text.isEmpty()) {
                    showMessage(hint());
                    return;
                }
                submit(text);
            }
        });
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }
}
