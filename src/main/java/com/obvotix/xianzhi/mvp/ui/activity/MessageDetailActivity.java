/*
 * Displays one message on the shared text layout. initData sets the toolbar and asks the presenter
 * for the message whose id came in the msgid extra. The answer returns through showMessageDetail,
 * which fills in the title, time and body.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.StringUtils;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.contract.view.MessageDetailView;
import com.obvotix.xianzhi.di.component.DaggerMessageDetailComponent;
import com.obvotix.xianzhi.mvp.model.entity.MessageBean;
import com.obvotix.xianzhi.mvp.presenter.MessageDetailPresenter;
import com.zzhoujay.richtext.RichText;

/** One message ("msgid"): title, time and text; loading it marks it read on the server. */
public class MessageDetailActivity extends MyBaseActivity<MessageDetailPresenter> implements MessageDetailView {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_text;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar("消息详情");
        // Nothing is shown here yet; the text views are filled later, when the presenter calls
        // showMessageDetail.
        mPresenter.getMessageInfo(getIntent().getStringExtra("msgid"));
    }

    /**
     * create_time is formatted with the pattern yyyy-MM-dd HH:mm, so the view shows the date and
     * minutes but no seconds.
     */
    @Override
    public void showMessageDetail(MessageBean message) {
        ((TextView) findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(StringUtils.formatDate(message.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // The body goes through RichText rather than setText, so markup in the message text is
        // rendered in tv_content.
        RichText.from(message.getText()).into((TextView) findViewById(R.id.tv_content));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }
}
