/*
 * Shows a pull-to-refresh, paged list of jobs for one class name passed in the launching Intent,
 * and opens a job's detail screen when a row is tapped. initData reads the name, titles the
 * toolbar, builds the list and asks the presenter for the first page. Pulling down requests the
 * first page again and scrolling to the end asks for the next one, both with the same name. The
 * presenter answers through setJobList and the finish methods, which end the refresh layout's
 * animation in the matching success, failure or no-more-data state.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.di.component.DaggerJobClassComponent;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.contract.view.JobClassView;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.presenter.JobClassPresenter;
import com.obvotix.xianzhi.mvp.ui.adapter.JobListAdapter;

import java.util.List;

public class JobClassActivity extends MyBaseActivity<JobClassPresenter> implements
    JobClassView, OnRefreshLoadMoreListener {
    
    
    @BindView(R.id.toolbar_image_left)
    ImageView toolbarImageLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_image_right)
    ImageView toolbarImageRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerJobClassComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    JobListAdapter adapter;
    View emptyView;

    private void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new JobListAdapter();
        // Inflated against the RecyclerView's parent to get layout params but not attached, since
        // the adapter shows it in place of rows when the list is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(emptyView);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast and lookup sit in a try so that a stale position or a non-JobListBean
                // item logs a stack trace instead of crashing; no screen opens then.
                try {
                    JobListBean bean = (JobListBean) adapter.getData().get(position);
                    startActivity(new Intent(JobClassActivity.this, JobDetailActivity.class).putExtra("jobid", bean.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Read once in initData and reused by every refresh and load-more, so all pages come from the
     * same class.
     */
    String className;

    // Load the next page of jobs.
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getJobList(false, className);
    }

    @Override
    public void finishRefreshFailed() {
        // The field is null once bindings are cleared, so a late presenter callback is skipped
        // instead of throwing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void finishLoadMoreFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);

        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void finishRefreshAndResetNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clearing the no-more-data flag re-enables load-more, which
            // finishLoadMoreWithNoMoreData had turned off for the previous list.
            refreshLayout.setNoMoreData(false);
        }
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
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        className = getIntent().getStringExtra("classname");
        toolbarTitle.setText(className);
        // initView must run before the first request, since setJobList writes into the adapter it
        // creates.
        initView();
        mPresenter.getJobList(true, className);

    }

    // Reload the list from the first page.
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getJobList(true, className);
    }

    @Override
    public void setJobList(boolean isRefresh, List<JobListBean> list) {
        // A refresh replaces the whole list with the first page; otherwise the page is appended,
        // e.g. 10 shown rows plus a page of 10 gives 20.
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_class;
    }
    
    
}
