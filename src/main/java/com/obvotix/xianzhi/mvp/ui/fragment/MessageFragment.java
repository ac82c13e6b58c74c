/*
 * Shows a message list that loads page by page under a toolbar titled for messages. Pages are
 * requested from MessagePresenter and delivered back through MessageView callbacks. initData sets
 * up the toolbar and the list, then asks for the first page. Pulling the list down refreshes it
 * and scrolling to the end loads more; showMessageList replaces or appends according to the flag
 * it is given. Tapping a row sets that item's status to 1 in place, redraws the row and opens the
 * detail screen with the item's id.
 */
package com.obvotix.xianzhi.mvp.ui.fragment;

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
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.base.MyBaseFragment;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.contract.view.MessageView;
import com.obvotix.xianzhi.di.component.DaggerMessageComponent;
import com.obvotix.xianzhi.mvp.model.entity.MessageBean;
import com.obvotix.xianzhi.mvp.presenter.MessagePresenter;
import com.obvotix.xianzhi.mvp.ui.activity.MessageDetailActivity;
import com.obvotix.xianzhi.mvp.ui.adapter.MessageAdapter;

import java.util.List;

public class MessageFragment extends MyBaseFragment<MessagePresenter> implements MessageView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbar_image_left)
    ImageView toolbarImageLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.toolbar_image_right)
    ImageView toolbarImageRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initList. The item click handler also uses it, through the qualified this, to
     * redraw a row.
     */
    MessageAdapter adapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as its view, then
        // injects this fragment.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adjusts the toolbar so its content sits below the status bar.
        ImmersionBar.setTitleBar(this, toolbar);

        // This screen has no left toolbar image, so it is hidden and only the title is set.
        toolbarImageLeft.setVisibility(View.GONE);
        toolbarTitle.setText("消息");

        initList();
        // First page request, sent as a refresh so it replaces the list.
        mPresenter.requestMessageList(true);
    }

    private void initList() {
        // Pull to refresh and load more both call back into onRefresh and onLoadMore on this
        // fragment.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageAdapter();

        // Inflated against the RecyclerView's parent only for layout params, then given this
        // screen's own text in tv_info. The adapter shows it whenever the list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_info)).setText("暂无消息");
        adapter.setEmptyView(emptyView);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any exception, such as a null activity after detaching, is swallowed without
                // logging, and the tap has no further effect.
                try {
                    MessageBean bean = (MessageBean) adapter.getData().get(position);
                    // Changes the item only on the device. The list is not fetched again;
                    // notifyItemChanged redraws just this row with the new status.
                    bean.setStatus(1);
                    // Qualified with MessageFragment.this because the listener's parameter, also
                    // named adapter, hides the field.
                    MessageFragment.this.adapter.notifyItemChanged(position);
                    // The detail screen receives the message's id under the extra key "msgid".
                    getActivity().startActivity(new Intent(getActivity(), MessageDetailActivity.class)
                            .putExtra("msgid", bean.getId()));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    /**
     * onRefresh asks again with true, so the list is replaced. onLoadMore passes false, so showMessageList appends
     * the result.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestMessageList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestMessageList(false);
    }

    @Override
    public void showMessageList(boolean isRefresh, List<MessageBean> data) {
        // true replaces the whole list and false appends the loaded page. An empty list after a
        // refresh brings up the empty view.
        if (isRefresh) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void finishRefresh() {
        // refreshLayout is null after the view binding's unbind. This check stops a late reply
        // from the presenter from crashing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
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
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (refreshLayout != null) {
            // Ends this load and marks the list as having no more data, so further load-more
            // attempts stop.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void finishRefreshAndResetNoMoreData() {
        if (refreshLayout != null) {
            // After ending the refresh, clears the no-more-data state so that loading more works
            // again.
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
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
}
