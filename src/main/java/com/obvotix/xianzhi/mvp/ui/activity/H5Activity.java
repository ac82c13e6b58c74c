/*
 * Shows a web page inside the app. initData builds the WebView in code, fills web_fl with it and
 * starts loading the url extra. Progress updates drive the progress bar, and back presses walk the
 * page history before leaving. onDestroy detaches the WebView and then destroys it.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.contract.view.IBaseView;
import com.obvotix.xianzhi.mvp.presenter.BasePresenter;

/**
 * Web page: "url" loads in a WebView in web_fl, "title" shows in the toolbar, web_progress follows the load and
 * back (the key or the base's toolbar image) goes back in the page's history first.
 */
public class H5Activity extends MyBaseActivity<BasePresenter<IBaseView>> {
    ImageView toolbar_image_left;
    TextView toolbar_title;
    FrameLayout web_fl;
    ProgressBar progressBar;
    WebView webView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        web_fl.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100; the bar stays visible below 100 and is hidden once
                // the page reports 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Only when the WebView has no earlier page does back fall through and close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy(), because a WebView should be
        // detached from the view tree before it is destroyed.
        web_fl.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
