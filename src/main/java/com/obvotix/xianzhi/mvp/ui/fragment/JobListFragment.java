/*
 * Shows a job list that loads page by page, filtered by a class picked in a dropdown popup or
 * switched to the "new" sort. The list comes from JobListPresenter, and results arrive back
 * through the JobListView callbacks. The click handlers, the popup's label listener and the
 * refresh callbacks share three fields: selectedClassName, sortType and selectedClassIndex. Every
 * request sends the current name and sort. initData reads the class list from the app config, sets
 * up the adapter and asks for the first page. showJobList then replaces the list or appends to it,
 * and the finish methods end the refresh layout's animations.
 */
package com.obvotix.xianzhi.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.app.base.MyBaseFragment;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.app.widget.LabelsView;
import com.obvotix.xianzhi.contract.view.JobListView;
import com.obvotix.xianzhi.di.component.DaggerJobListComponent;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.presenter.JobListPresenter;
import com.obvotix.xianzhi.mvp.ui.activity.JobDetailActivity;
import com.obvotix.xianzhi.mvp.ui.activity.SearchActivity;
import com.obvotix.xianzhi.mvp.ui.adapter.JobListAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;
import razerdp.widget.QuickPopup;

public class JobListFragment extends MyBaseFragment<JobListPresenter> implements JobListView, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_job_search)
    TextView tvJobSearch;
    @BindView(R.id.ll_search_title)
    LinearLayout llSearchTitle;
    @BindView(R.id.rl_search_top)
    RelativeLayout rlSearchTop;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_job_class)
    LinearLayout llJobClass;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    JobListAdapter adapter;
    /**
     * Inflated once in initList. The adapter shows it whenever its list is empty.
     */
    View emptyView;
    /**
     * Class entries from the app config. They supply the popup's labels, and a label's position
     * indexes back into this list.
     */
    List<ConfigBean.ClassBean> classList;
    /**
     * Replaced by a newly built popup every time the class filter is opened.
     */
    public QuickPopup classPopup;

    /**
     * Empty when no class is chosen, both at start and after ll_new is tapped. Every request sends
     * it unchanged.
     */
    String selectedClassName = "";
    /**
     * Only a label click sets it to "1" and only an ll_new click sets it to "2". Refresh and load
     * more keep the current value.
     */
    String sortType = "1";  //1是类型选择，2是新发

    /**
     * Position of the chosen label, or -1 for none. It is passed to showClassPopup so the label
     * can be preselected when the popup reopens.
     */
    int selectedClassIndex = -1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as its view, then
        // injects this fragment.
        DaggerJobListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here. The fragment's view is added to the container when
        // the fragment is shown.
        return inflater.inflate(R.layout.fragment_joblist, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adjusts the top bar so its content sits below the status bar.
        ImmersionBar.setTitleBar(this, rlSearchTop);
        // Read before initList and before any popup, because showClassPopup builds its labels from
        // this list.
        classList = MyApp.getConfig().getClassX();
        initList();
        // First page request: a refresh with no class and sort "1".
        mPresenter.requestJobList(true, selectedClassName, sortType);
    }

    private void initList() {
        // Pull to refresh and load more both call back into onRefresh and onLoadMore on this
        // fragment.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new JobListAdapter();

        // Inflated against the RecyclerView's parent only so it gets layout params. It is not
        // attached there; the adapter places it itself.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        adapter.setEmptyView(emptyView);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any exception, such as a null activity after detaching, is printed and the tap
                // is dropped.
                try {
                    JobListBean bean = (JobListBean) adapter.getData().get(position);
                    // The detail screen receives the job's id under the extra key "jobid".
                    getActivity().startActivity(new Intent(getActivity(), JobDetailActivity.class)
                            .putExtra("jobid", bean.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        // refreshLayout is null after the view binding's unbind. This check stops a late reply
        // from the presenter from crashing.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume so the dark status bar icons and the navigation bar color come back
        // when this fragment is shown again.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigation_color)
                .init();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Builds a new popup on each call and shows it anchored to llJobClass. index preselects that
     * label, and -1 preselects none. Picking a label updates the shared filter state and asks for
     * a new first page.
     */
    private void showClassPopup(int index) {
        QuickPopupBuilder quickPopupBuilder = QuickPopupBuilder.with(mContext);
        quickPopupBuilder.contentView(R.layout.popup_class_s);

        QuickPopupConfig settings = new QuickPopupConfig();
        // Touches outside the popup do not reach the views behind it. They only dismiss the popup.
        settings.outSideTouchable(false);
        settings.outSideDismiss(true);
        // The popup's background is aligned to its top edge instead of covering the whole screen.
        settings.alignBackground(true);
        settings.alignBackgroundGravity(Gravity.TOP);

        settings.withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
        settings.withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss());
        // Together with the anchor passed to showPopupWindow, this places the popup under
        // llJobClass.
        settings.gravity(Gravity.BOTTOM);

        quickPopupBuilder.config(settings);

        classPopup = quickPopupBuilder.build();
        classPopup.showPopupWindow(llJobClass);
        // Puts back the down arrow that onViewClicked switched to the up arrow. This runs however
        // the popup is closed.
        classPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivType.setImageResource(R.mipmap.down_black_s);
            }
        });

        // Any exception while filling or wiring the labels is only printed. The popup stays open.
        try {
            LabelsView labelsView = classPopup.findViewById(R.id.labels);
            labelsView.setLabels(classList, new LabelsView.LabelTextProvider<ConfigBean.ClassBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ConfigBean.ClassBean data) {
                    return data.getTitle();
                }
            });
            labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // Scrolls to the top so the replaced first page starts at its beginning.
                    recyclerview.scrollToPosition(0);
                    selectedClassIndex = position;
                    sortType = "1";
                    // position follows classList order because the labels were built from that
                    // list. Tapping the third label, for example, sets index 2, sortType "1", and
                    // the name to classList.get(2).getTitle().
                    selectedClassName = classList.get(position).getTitle();
                    tvType.setText(selectedClassName);
                    //刷新
                    mPresenter.requestJobList(true, selectedClassName, sortType);

                    classPopup.dismiss();
                }
            });
            // Skipped on the first open and after ll_new, because both leave the index at -1.
            if (index != -1) {
                labelsView.setSelects(new int[]{index});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_search_top, R.id.ll_type, R.id.ll_new})
    public void onViewClicked(View view) {
        // The top bar opens search, ll_type opens the class popup and ll_new switches to the "new"
        // sort. The view binding attaches these clicks to exactly these three ids.
        switch (view.getId()) {
            case R.id.rl_search_top:
                getActivity().startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ll_type:
                // Switched to the up arrow before the popup opens. The popup's dismiss listener
                // switches it back.
                ivType.setImageResource(R.mipmap.up_black_s);
                showClassPopup(selectedClassIndex);
                break;
            case R.id.ll_new:
                recyclerview.scrollToPosition(0);
                // The "new" sort drops the class filter: the index goes to -1, the name to "", and
                // the label text is reset, then a first page is requested.
                selectedClassIndex = -1;
                sortType = "2";
                selectedClassName = "";
                tvType.setText("选择分类");

                mPresenter.requestJobList(true, selectedClassName, sortType);
                break;
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showJobList(boolean isRefresh, List<JobListBean> data) {
        if (isRefresh) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
    }

    /**
     * Both keep the current class and sort. onRefresh asks again with true, while onLoadMore passes false, so its
     * result is appended by showJobList.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestJobList(true, selectedClassName, sortType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestJobList(false, selectedClassName, sortType);
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void finishRefreshFailed() {
        if (refreshLayout != null) {
            // Ends the refresh as failed rather than as a success.
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void finishLoadMoreFailed() {
        if (refreshLayout != null) {
            // Ends the load-more as failed, so the load-more footer shows a failure.
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void finishRefreshAndResetNoMoreData() {
        // After ending the refresh, clears the no-more-data state left by
        // finishLoadMoreWithNoMoreData so that loading more works again.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
    }
}
