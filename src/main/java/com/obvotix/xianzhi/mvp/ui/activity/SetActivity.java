/*
 * Shows the settings screen, where the logout row is the only wired action. A tap opens a
 * two-button confirm dialog built with CommonDialogBuilder. Cancel only closes the dialog. Confirm
 * clears the stored user, then posts a BaseEvent on the "tag_home_data_change" tag so the home
 * list reloads, and finally closes this screen.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.widget.dialog.CommonDialogBuilder;
import com.obvotix.xianzhi.app.widget.dialog.DialogButtonListener;
import com.obvotix.xianzhi.contract.view.IBaseView;
import com.obvotix.xianzhi.mvp.event.BaseEvent;
import com.obvotix.xianzhi.mvp.presenter.BasePresenter;

import org.simple.eventbus.EventBus;

/** Settings: log out after a confirm, which forgets the stored user and token. */
public class SetActivity extends MyBaseActivity<BasePresenter<IBaseView>> {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar("设置");
        // The logout row must be in activity_set, because findViewById runs right after that
        // layout is set up and a missing id would make this call fail.
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });
    }

    private void confirmLogout() {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setTitle("退出登录");
        builder.setMessage("确定要退出当前账号吗？");
        // Cancel only dismisses, so nothing stored is touched unless the positive button is
        // pressed.
        builder.setNegativeButton("取消", new DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("退出", new DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                // The user is cleared before the event is posted, so subscribers that reload on
                // "tag_home_data_change" already see the logged-out state; HomeTest shows this
                // event replacing the list with page one.
                AppPreferences.clearUser(SetActivity.this);
                EventBus.getDefault().post(new BaseEvent(), "tag_home_data_change");
                // The dialog is dismissed before finish() so its window is not left on an activity
                // that is closing.
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }
}
