/*
 * Confirms a job sign-up: it shows the employer's contact of the type passed in the Intent, lets
 * the user copy it or save a QR image, and below it lists more jobs with pull-to-refresh and
 * paging. initData reads the job id, contact type, contact text and QR URL, fills the contact row,
 * builds the list and asks for the first page. The copy button hands the contact to the presenter
 * through submitContact, and the showContactDialog callback copies or saves it, may open WeChat or
 * QQ, and asks the user to confirm. Tapping a listed job replaces this screen with a new detail
 * screen.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.di.component.DaggerJobContactComponent;
import com.obvotix.xianzhi.app.imageloader.ImageConfig;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.ContactUtils;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.app.widget.dialog.CommonDialogBuilder;
import com.obvotix.xianzhi.app.widget.dialog.DialogButtonListener;
import com.obvotix.xianzhi.contract.view.JobContactView;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.presenter.JobContactPresenter;
import com.obvotix.xianzhi.mvp.ui.adapter.JobListAdapter;

import java.util.List;

public class JobContactActivity extends MyBaseActivity<JobContactPresenter> implements
    JobContactView, OnRefreshLoadMoreListener {

    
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
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.rl_job_title)
    RelativeLayout rlJobTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_contact_type)
    TextView tvContactType;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.but_copy)
    Button butCopy;
    /**
     * Hidden unless the contact type is 6, where it shows the image loaded from qrCode.
     */
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scroller_layout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView, which initData runs before the first getJobList call so that setJobList
     * has a list to fill.
     */
    JobListAdapter adapter;
    View emptyView;



    private void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);


        // Keeps the sticky offset of the scroller in step with the header movement.
        refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                @NonNull RefreshState oldState,
                @NonNull RefreshState newState) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight,
                int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging,
                float percent, int offset, int headerHeight, int extendHeight) {
                // Guards against header events that arrive after the bindings are cleared.
                if (scrollerLayout != null) {
                    scrollerLayout.setStickyOffset(offset);
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight,
                int extendHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer,  int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean isDragging) {

            }
        });

        scrollerLayout.setOnPermanentStickyChangeListener(new ConsecutiveScrollerLayout.OnPermanentStickyChangeListener() {
            @Override
            public void onStickyChange(@NonNull List<View> stickyViews) {
                // When at least one view is permanently stuck, the title row gets a white
                // background; otherwise it gets the grey line drawable.
                if (stickyViews.size() > 0) {
                    rlJobTitle.setBackgroundResource(R.color.white);
                } else {
                    rlJobTitle.setBackgroundResource(R.drawable.deep_grey_line_drawable);
                }
            }
        });

        adapter = new JobListAdapter();
        // Inflated with the RecyclerView's parent only for layout params and left unattached; the
        // adapter shows it when there are no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(emptyView);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any open JobDetailActivity is closed first, and this screen finishes after
                // starting the new one, so a tap swaps this screen for a fresh detail screen.
                AppManager.getAppManager().killActivity(JobDetailActivity.class);
                // If the cast or lookup throws, the stack trace is logged and this screen stays,
                // though the earlier detail screen has already been closed.
                try {
                    JobListBean bean = (JobListBean) adapter.getData().get(position);
                    startActivity(new Intent(JobContactActivity.this, JobDetailActivity.class).putExtra("jobid", bean.getId()));
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerJobContactComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    

    // Load the next page of jobs.
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the following page and keeps the rows already shown.
        mPresenter.getJobList(false);
    }

    @Override
    public void finishRefreshFailed() {

        if (refreshLayout != null) {
            // false marks the refresh as failed rather than successful.
            refreshLayout.finishRefresh(false);

        }
    }

    @Override
    public void finishLoadMoreFailed() {
        if (refreshLayout != null) {
            // false ends the load-more as failed without setting the no-more-data state.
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
            // Re-enables load-more after a fresh first page, undoing any earlier no-more-data
            // state.
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRetry() {
        retry();
    }

    /**
     * Filled from the Intent in initData; contactType is 0 when the extra is absent, which keeps
     * the phone labels, and 6 marks a QR code whose URL is in qrCode.
     */
    String jobId;
    int contactType;
    String contact;
    String qrCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }
    
    @OnClick({R.id.toolbar_tv_right, R.id.but_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.toolbar_tv_right:
            break;
        case R.id.but_copy:
            // Submits only when there is something to hand over, either a contact string or a QR
            // URL. The type is sent as a string, e.g. 2 becomes "2", and the last flag is true
            // only for type 6.
            if (!TextUtils.isEmpty(contact) || !TextUtils.isEmpty(qrCode)) {
                mPresenter.submitContact(jobId, contactType + "", contact, qrCode, contactType == 6);
            }
            break;

        }
    }

    @Override
    public void onReload() {
        reload();
    }

    @Override
    public void showContactDialog() {
        // Type 6 saves the QR image from its URL; every other type passes the contact text to
        // ContactUtils.copy.
        if(contactType == 6){
            saveImage(qrCode);
        }else {
            ContactUtils.copy(contact);
        }
        // Types 1 and 2 then open WeChat or QQ directly; QQ also receives the contact, WeChat does
        // not.
        if (contactType == 1) {
            ContactUtils.openWeChat(JobContactActivity.this);
        } else if (contactType == 2) {
            ContactUtils.openQQ(JobContactActivity.this, contact);
        }
        CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(JobContactActivity.this);
        dialogBuilder.setTitle("确认信息");
        dialogBuilder.setMessage("请确认已联系商家");
        // The negative button only closes the dialog. The positive one opens WeChat or QQ again
        // for types 1 and 2 before closing, and for other types it just closes.
        dialogBuilder.setNegativeButton("我已联系", new DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setPositiveButton("立即联系", new DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, int whichButton) {
                if (contactType == 1) {
                    ContactUtils.openWeChat(JobContactActivity.this);
                } else if (contactType == 2) {
                    ContactUtils.openQQ(JobContactActivity.this, contact);
                }
                dialog.dismiss();
            }
        });
        dialogBuilder.show();

    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("报名成功");
        jobId = getIntent().getStringExtra("jobid");
        // getIntExtra returns 0 when no contacttype was passed, and 0 matches no case below, so
        // the phone defaults set above stay.
        contactType = getIntent().getIntExtra("contacttype", 0);
        contact = getIntent().getStringExtra("contact");
        qrCode = getIntent().getStringExtra("qrcode");
        String contactTypeStr = "手机号：";
        String buttonStr = "复制手机号";
        // Hidden by default; only type 6 shows it again further down.
        ivQrcode.setVisibility(View.GONE);
        // Picks the label and button text for types 1 to 6; for example, type 2 gives "QQ：" and
        // "复制QQ".
        switch (contactType) {
        case 1:
            contactTypeStr = "微信：";
            buttonStr = "复制微信";
            break;
        case 2:
            contactTypeStr = "QQ：";
            buttonStr = "复制QQ";
            break;
        case 3:
            contactTypeStr = "公众号：";
            buttonStr = "复制公众号";
            break;
        case 4:
            contactTypeStr = "网址：";
            buttonStr = "复制网址";
            break;
        case 5:
            contactTypeStr = "手机号：";
            buttonStr = "复制手机号";
            break;
        case 6:
            contactTypeStr = "二维码";
            buttonStr = "保存二维码";
            break;
        }
        butCopy.setText("复制");
        // The type's own button label is what shows; type 6 replaces it below with "保存".
        butCopy.setText(buttonStr);
        tvContactType.setText(contactTypeStr);
        tvContactNumber.setText(contact);
        // For a QR code the text row is hidden, and the image view is filled from the qrCode URL
        // through the app's image loader, center-cropped.
        if(contactType == 6){
            butCopy.setText("保存");
            tvContactNumber.setVisibility(View.GONE);
            ivQrcode.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfig.Builder builder = ImageConfig.builder();
            builder.url(qrCode);
            builder.isCenterCrop(true);
            builder.imageView(ivQrcode);
            imageLoader.loadImage(this, builder.build());

        }
        initView();
        // The first page is requested only after initView has created the adapter that setJobList
        // fills.
        mPresenter.getJobList(true);
    }

    // Reload the list from the first page.
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getJobList(true);
    }

    @Override
    public void setJobList(boolean isRefresh, List<JobListBean> list) {
        // A refresh swaps in the first page; a load-more appends, e.g. 10 rows plus a page of 10
        // gives 20.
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
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_contact;
    }
    
    

}
