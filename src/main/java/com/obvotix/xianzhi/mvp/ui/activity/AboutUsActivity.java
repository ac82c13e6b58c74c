/*
 * Shows a titled block of text on the shared text layout, with no presenter work and no injection.
 * title() and content() are hooks, and CooperationActivity overrides both to reuse the screen.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.contract.view.IBaseView;
import com.obvotix.xianzhi.mvp.presenter.BasePresenter;

/** The app's name and version. */
public class AboutUsActivity extends MyBaseActivity<BasePresenter<IBaseView>> {
    /**
     * Left empty because this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_text;
    }

    protected String title() {
        return "关于我们";
    }

    /**
     * Fills the about_us string's placeholders with the app name and then the app version, in that
     * order.
     */
    protected String content() {
        return getString(R.string.about_us, getString(R.string.app_name), getString(R.string.app_version));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(title());
        ((TextView) findViewById(R.id.tv_content)).setText(content());
    }
}
