/*
 * Sets up the process-wide objects at start. The static block installs default refresh header and
 * footer creators before any SmartRefreshLayout is built. onCreate stores the instance and builds
 * one Retrofit and one ImageLoader. It exposes them through a hand-built AppComponent, which the
 * base screens fetch with ArmsUtils.obtainAppComponentFromContext. Lifecycle callbacks add each
 * created activity to AppManager and remove it when it is destroyed. The static application and
 * config fields are read by the utility classes.
 */
package com.obvotix.xianzhi.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.obvotix.xianzhi.app.imageloader.GlideImageLoaderStrategy;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the AppComponent (Retrofit against AppPreferences.getBaseUrl(), the image loader with its Glide
 * strategy), keeps the config the server sent at start, and tracks the open screens for the activity stack.
 */
public class MyApp extends Application implements App {
    /**
     * Set in onCreate, so it is null before that and utilities that use it must not run earlier.
     */
    private static MyApp application;
    /**
     * Stays null until some caller hands over the server's config through setConfig.
     */
    private static ConfigBean config;
    private AppComponent appComponent;

    // Every refresh layout gets a header and footer; without a footer the layout loops on the last page.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppPreferences.getBaseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        final ImageLoader imageLoader = new ImageLoader();
        imageLoader.setLoadImgStrategy(new GlideImageLoaderStrategy());
        // Each accessor returns the single instance built above, so every screen shares one
        // Retrofit and one image loader.
        appComponent = new AppComponent() {
            @Override
            public Application application() {
                return MyApp.this;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Retrofit retrofit() {
                return retrofit;
            }
        };
        // Keeps AppManager's list of open activities in step with what is alive: add on create,
        // remove on destroy. The other callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApp getApplication() {
        return application;
    }

    public static ConfigBean getConfig() {
        return config;
    }

    public static void setConfig(ConfigBean configBean) {
        config = configBean;
    }

    /** A user is logged in when a token is stored. */
    public static boolean hasUserInfo() {
        // Passes the static application as the Context, so this only works after onCreate.
        return !TextUtils.isEmpty(AppPreferences.getToken(application));
    }
}
