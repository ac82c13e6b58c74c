/*
 * Base of the tab pages. onCreate injects the presenter and may register for events. onCreateView
 * binds the view that initView returns, and onViewCreated runs initData each time a view is made.
 * onResume and onPause track visibility: the first resume triggers the load chain onLazyLoad,
 * lazyLoad, loadData, and every resume calls onSupportVisible. Loading dialogs go through the host
 * activity.
 */
package com.obvotix.xianzhi.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.mvp.presenter.BasePresenter;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages. A page counts as visible while resumed (the pager resumes only the current page):
 * the first time it shows, onLazyLoad runs loadData; every time, onSupportVisible.
 */
public abstract class MyBaseFragment<P extends BasePresenter> extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    @Inject
    protected P mPresenter;
    protected Context mContext;
    /**
     * True between onResume and onPause.
     */
    protected boolean isFragmentVisible;
    /**
     * Set on the first resume and never reset, so loadData runs once per fragment instance through
     * this path, even when the view is rebuilt.
     */
    private boolean loaded;
    private Unbinder unbinder;

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saved here because onCreate needs it before getActivity is used.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(mContext));
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // Binds against the inflated view, since a fragment has no content view of its own.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike loadData, this runs again whenever the view is recreated.
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = true;
        if (!loaded) {
            loaded = true;
            // The flag is set before calling, so a re-entrant resume cannot start a second first
            // load.
            onLazyLoad();
        }
        onSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentVisible = false;
    }

    /**
     * Each link in the chain can be overridden. An override that skips calling on stops loadData
     * from running.
     */
    public void onLazyLoad() {
        lazyLoad();
    }

    public void lazyLoad() {
        loadData();
    }

    /** The page's first load. */
    public void loadData() {
    }

    /** Called each time the page shows. */
    public void onSupportVisible() {
    }

    /** Runs the page's loads again. */
    public void refresh() {
        // Runs the first load and the per-show work again, in that order.
        loadData();
        onSupportVisible();
    }

    public void showLoadingDialog() {
        // Does nothing when the host is not a MyBaseActivity.
        if (getActivity() instanceof MyBaseActivity) {
            ((MyBaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof MyBaseActivity) {
            ((MyBaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds with the view, because the fragment can outlive it and later bind a new one.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate, as the activity base does.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
