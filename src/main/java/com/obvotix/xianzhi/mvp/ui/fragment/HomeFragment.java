/*
 * Fills the banner and the category strip once from MyApp.getConfig() during initData, while the
 * job list comes from HomePresenter page by page. loadData asks the presenter for jobs, and the
 * presenter answers through setJobList plus one of the finish methods that close the refresh
 * header or the load-more footer. The banner's autoplay follows the lifecycle: it starts on
 * resume, stops on pause and is destroyed with the view. An event-bus tag lets other screens
 * trigger a fresh reload.
 */
package com.obvotix.xianzhi.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.app.base.MyBaseFragment;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.contract.view.HomeView;
import com.obvotix.xianzhi.di.component.DaggerHomeComponent;
import com.obvotix.xianzhi.mvp.event.BaseEvent;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.presenter.HomePresenter;
import com.obvotix.xianzhi.mvp.ui.activity.JobClassActivity;
import com.obvotix.xianzhi.mvp.ui.activity.JobDetailActivity;
import com.obvotix.xianzhi.mvp.ui.activity.SearchActivity;
import com.obvotix.xianzhi.mvp.ui.adapter.HomeBannerAdapter;
import com.obvotix.xianzhi.mvp.ui.adapter.JobClassAdapter;
import com.obvotix.xianzhi.mvp.ui.adapter.JobListAdapter;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Home tab with a banner, a category strip and a paged job list. The fragment passes itself to
 * refreshLayout, and its onRefresh/onLoadMore callbacks start a refresh or a load-more.
 */
public class HomeFragment extends MyBaseFragment<HomePresenter> implements HomeView, OnRefreshLoadMoreListener {


    @BindView(R.id.rl_home_top)
    RelativeLayout rlHomeTop;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.recyclerview_class)
    RecyclerView recyclerviewClass;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_home_select_city)
    ImageView ivHomeSelectCity;
    @BindView(R.id.tv_home_select_city)
    TextView tvHomeSelectCity;
    @BindView(R.id.ll_home_title)
    LinearLayout llHomeTitle;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.rl_job_title)
    RelativeLayout rlJobTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scroller_layout)
    ConsecutiveScrollerLayout scrollerLayout;

    /**
     * Inflated in initRecycler and handed to jobAdapter, which shows it in place of rows while its
     * list is empty.
     */
    View emptyView;

    /**
     * Created in initBanner and initRecycler. setJobList uses jobAdapter, so initData must run
     * before the presenter delivers results.
     */
    HomeBannerAdapter bannerAdapter;
    JobClassAdapter classAdapter;
    JobListAdapter jobAdapter;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lets ImmersionBar pad the top bar by the status bar height.
        ImmersionBar.setTitleBar(this, rlHomeTop);
        // A null or empty saved location falls back to the fixed default city text.
        if (!TextUtils.isEmpty(AppPreferences.getLocation(MyApp.getApplication()))) {
            tvHomeSelectCity.setText(AppPreferences.getLocation(MyApp.getApplication()));
        } else {
            tvHomeSelectCity.setText("北京市");
        }

        // Assumes the global config is already loaded; the banner and the category strip read it
        // too. An empty share_title keeps the hint text from the layout.
        String share_title = MyApp.getConfig().getShare_title();
        if (!TextUtils.isEmpty(share_title)){
            tvHint.setText(share_title);
        }

        initBanner();
        initRecycler();
    }

    private void initBanner(){
        /**
         * Banner 轮播
         */
        bannerAdapter = new HomeBannerAdapter(mContext);
        // Autoplay turns a page every 5000 ms, with a 1000 ms scroll animation and a depth
        // transition.
        homeBanner.setAdapter(bannerAdapter)
                .setLoopTime(5000)
                .setScrollTime(1000)
                .addPageTransformer(new DepthPageTransformer())
                .setOrientation(Banner.HORIZONTAL)
                .start();
        // The data is given after start, and notifyDataSetChanged makes the banner redraw its
        // pages with it.
        bannerAdapter.setDatas(MyApp.getConfig().getAdsense());
        bannerAdapter.notifyDataSetChanged();
    }

    private void initRecycler(){
        // Pull-to-refresh calls onRefresh and reloads page one; load-more calls onLoadMore and fetches
        // the next page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only onHeaderMoving does any work: it turns the header's drag offset into the sticky
        // offset, so pinned views move down with the pulled header. The other callbacks do
        // nothing, including this listener's onRefresh and onLoadMore.
        refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Skipped when the bound view field has been cleared.
                if (scrollerLayout!=null){
                    scrollerLayout.setStickyOffset(offset);
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean isDragging) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });

        // Any pinned view turns the job title bar plain white; with nothing pinned, the bar goes
        // back to its image background.
        scrollerLayout.setOnPermanentStickyChangeListener(new ConsecutiveScrollerLayout.OnPermanentStickyChangeListener() {
            @Override
            public void onStickyChange(@NonNull List<View> stickyViews) {
                if (stickyViews.size() > 0) {
                    rlJobTitle.setBackgroundResource(R.color.white);
                } else {
                    rlJobTitle.setBackgroundResource(R.drawable.ic_job_title_bg);
                }
            }
        });

        classAdapter = new JobClassAdapter();
        // Categories scroll horizontally; the list is filled from the config at the end of this
        // block.
        recyclerviewClass.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerviewClass.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A bad cast, a bad index or a null activity is printed and the tap is ignored
                // instead of crashing.
                try {
                    ConfigBean.ClassBean classBean = (ConfigBean.ClassBean) adapter.getData().get(position);
                    // Passes the category id as "classid" and its title as "classname" to
                    // JobClassActivity.
                    startActivity(new Intent(getActivity(), JobClassActivity.class).putExtra("classid",classBean.getId()).putExtra("classname",classBean.getTitle()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // setList replaces any earlier categories with the config list.
        classAdapter.setList(MyApp.getConfig().getClassX());

        jobAdapter = new JobListAdapter();
        // The parent is passed only for layout params; attachToRoot false keeps the view
        // unattached until the adapter shows it.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.xml_empty_view, (ViewGroup) recyclerview.getParent(), false);
        jobAdapter.setEmptyView(emptyView);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(jobAdapter);
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Opens the job detail screen with the row's id under "jobid"; failures are
                    // caught the same way as in the category click.
                    JobListBean jobListBean = (JobListBean) adapter.getData().get(position);
                    getActivity().startActivity(new Intent(getActivity(), JobDetailActivity.class).putExtra("jobid", jobListBean.getId()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // true requests a refresh of the first page, the same request a pull-to-refresh makes.
        mPresenter.getJobList(true);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        // Releases the banner before the base class tears down the view.
        if (homeBanner != null) {
            homeBanner.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay while the fragment is not visible; onResume starts it again.
        if (homeBanner != null) {
            homeBanner.stop();  //暂停轮播
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeBanner != null) {
            homeBanner.start(); //开始轮播
        }
        // Reapplies dark status bar icons and a black navigation bar on every resume.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // true tells the presenter to restart the list; setJobList then replaces the rows.
        mPresenter.getJobList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // false asks for the next page, which setJobList appends.
        mPresenter.getJobList(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            // Ends the load-more animation as a success; finishLoadMoreFailed passes false instead
            // to mark it as failed.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void finishLoadMoreFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void finishRefreshFailed() {
        if (refreshLayout != null) {
            // Closes the header and marks the refresh as failed.
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void finishRefreshAndResetNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clears the no-more-data state left by finishLoadMoreWithNoMoreData, so load-more
            // works again after a refresh.
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into the event bus, which the refreshData subscriber
        // relies on.
        return true;
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (refreshLayout != null) {
            // Shows the footer's end state and blocks further load-more until
            // finishRefreshAndResetNoMoreData clears it.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setJobList(boolean isRefresh, List<JobListBean> data) {
        // A refresh replaces the rows, and an empty refresh list brings up emptyView; a load-more
        // appends, so 10 rows plus a page of 10 give 20.
        if (isRefresh) {
            jobAdapter.setList(data);
        } else {
            jobAdapter.addData(data);
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_home_select_city})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search) {
            getActivity().startActivity(new Intent(mContext, SearchActivity.class));
        }
    }

    /**
     * Any post on "tag_home_data_change" calls refreshLayout.autoRefresh(). The null check covers events
     * that arrive when no view is bound.
     */
    @Subscriber(tag = "tag_home_data_change")
    public void refreshData(BaseEvent event) {
        if (refreshLayout != null) {
            // autoRefresh plays the header animation and then fires onRefresh, which requests the
            // first page.
            refreshLayout.autoRefresh();
        }
    }
}
