/*
 * Hosts a pull-to-refresh job list backed by JobClassPresenter. initData wires the refresh layout,
 * the adapter and its empty view, then loads the first page. Pulling down calls load(true) and
 * scrolling to the end calls load(false). The presenter answers through setJobList and the finish
 * methods, which end the refresh layout's indicators. title() and load() are the hooks subclasses
 * override, and refreshLayout and adapter are package-visible so subclasses such as SearchActivity
 * can use them.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.contract.view.JobClassView;
import com.obvotix.xianzhi.di.component.DaggerJobClassComponent;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.presenter.JobClassPresenter;
import com.obvotix.xianzhi.mvp.ui.adapter.JobListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The jobs the user collected, paged; a tap opens the job. ContactActivity and SearchActivity list other jobs
 * the same way through load().
 */
public class CollectActivity extends MyBaseActivity<JobClassPresenter> implements JobClassView, OnRefreshLoadMoreListener {
    SmartRefreshLayout refreshLayout;
    JobListAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerJobClassComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_class;
    }

    protected String title() {
        return "我的收藏";
    }

    /**
     * Each call is one request: true asks for the first page and false for the next; subclasses
     * swap in another presenter method here.
     */
    protected void load(boolean isRefresh) {
        mPresenter.getCollectList(isRefresh);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(title());
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        adapter = new JobListAdapter();
        // The empty view is inflated against the RecyclerView's parent to get layout params, but
        // it is not attached; the adapter shows it when it has no rows.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is read from the adapter's current data, so the position matches what is
                // on screen, and its id travels as the jobid extra.
                JobListBean bean = (JobListBean) adapter.getData().get(position);
                startActivity(new Intent(mContext, JobDetailActivity.class).putExtra("jobid", bean.getId()));
            }
        });
        // The first page is requested only after the adapter is set, so setJobList always has an
        // adapter to fill.
        load(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        load(false);
    }

    @Override
    public void setJobList(boolean isRefresh, List<JobListBean> list) {
        // A refresh replaces every row; a later page is appended after the existing ones.
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishRefreshAndResetNoMoreData() {
        // Clearing the no-more-data flag lets load-more work again after a refresh that follows
        // the end of a list.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void finishRefreshFailed() {
        // Passing false ends the refresh marked as failed.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishLoadMoreFailed() {
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRetry() {
        retry();
    }

    @Override
    public void onReload() {
        reload();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }
}
