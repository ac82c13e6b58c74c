/*
 * Base of the app's screens. onCreate runs a fixed sequence: injection, optional event-bus
 * registration, the layout, view binding, the toolbar back handler, then initData. Subclasses
 * supply the component setup, layout id and data loading. onDestroy undoes these steps and tells
 * the presenter. The class also owns one lazily made loading dialog, which fragments reach through
 * MyBaseFragment, and an image download that runs off the main thread.
 */
package com.obvotix.xianzhi.app.base;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.mvp.presenter.BasePresenter;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every screen: injects the presenter, sets the layout initView returns, binds the views, makes the
 * toolbar's left image (where the layout has one) go back as the back key does, and runs initData.
 * retry/reload/refresh run initData again.
 */
public abstract class MyBaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Filled by the injection that setupActivityComponent performs. onDestroy calls it only when
     * it is non-null, so a screen without a presenter still works.
     */
    @Inject
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Created on the first showLoadingDialog call and reused after that, so repeated show calls
     * never stack dialogs.
     */
    private Dialog loadingDialog;

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run first, because initData and the views may use the injected presenter.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        // Both register and unregister test useEventBus, so an override must return the same value
        // for the whole life of the screen.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // initView returns a layout resource id, not a view.
        setContentView(initView(savedInstanceState));
        // Binding has to come after setContentView, because the views it looks up must exist.
        unbinder = ButterKnife.bind(this);
        // findViewById returns null when the layout has no such image, and then no back handler is
        // set.
        View back = findViewById(R.id.toolbar_image_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Runs last so the views are bound and the presenter is injected before any data is
        // loaded.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog while the window still exists, so it does not outlive its activity.
        hideLoadingDialog();
        unbinder.unbind();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /** The toolbar title of the screens without a binding; onCreate wires the left image as back. */
    protected void initToolbar(String title) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        // Skips showing once the screen is finishing, when its window may already be going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * retry, reload and refresh all pass null, so initData always sees no saved state here.
     */
    public void retry() {
        initData(null);
    }

    public void reload() {
        initData(null);
    }

    public void refresh() {
        initData(null);
    }

    /** Downloads the image at url into the app's pictures folder and says where it went. */
    public void saveImage(final String url) {
        // The folder is resolved on the calling thread, and only the download moves to the io
        // scheduler.
        final File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // The file is named after the URL's last path segment, so ".../img/a.jpg" lands as
                // a.jpg in the pictures folder. FileOutputStream truncates an existing file of
                // that name.
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in chunks of up to 8192 bytes until read signals the end of the
                    // stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) {
                ToastUtils.show("图片已保存到" + file.getPath());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastUtils.show("图片保存失败");
            }
        });
    }
}
