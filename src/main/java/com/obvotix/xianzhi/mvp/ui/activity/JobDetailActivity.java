/*
 * Shows one job's details and related jobs, and handles collecting, complaining and revealing the
 * contact. initData reads the job id from the intent, sets up both lists and asks the presenter
 * for the job. showJobInfo fills the header, decides from login state and bean flags how much
 * contact to reveal, and stores contactType, contact and qrcode. The click handlers use that
 * stored state, and each first sends a user without stored info to LoginActivity. Tapping a
 * related job swaps jobId and reloads on this same screen.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.imageloader.ImageConfig;
import com.obvotix.xianzhi.app.util.ContactUtils;
import com.obvotix.xianzhi.app.util.GsonUtils;
import com.obvotix.xianzhi.app.util.StringUtils;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.app.widget.dialog.CommonDialogBuilder;
import com.obvotix.xianzhi.app.widget.dialog.DialogButtonListener;
import com.obvotix.xianzhi.contract.view.JobDetailView;
import com.obvotix.xianzhi.di.component.DaggerJobDetailComponent;
import com.obvotix.xianzhi.mvp.model.entity.JobInfoBean;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;
import com.obvotix.xianzhi.mvp.presenter.JobDetailPresenter;
import com.obvotix.xianzhi.mvp.ui.adapter.JobListAdapter;
import com.obvotix.xianzhi.mvp.ui.adapter.JobTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class JobDetailActivity extends MyBaseActivity<JobDetailPresenter> implements JobDetailView {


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
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview_class)
    RecyclerView recyclerviewClass;
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.header_tv_time)
    TextView headerTvTime;
    @BindView(R.id.header_tv_company)
    TextView headerTvCompany;
    @BindView(R.id.header_tv_price)
    TextView headerTvPrice;
    @BindView(R.id.header_iv_flow)
    ImageView headerIvFlow;
    @BindView(R.id.header_tv_flow_title)
    TextView headerTvFlowTitle;
    @BindView(R.id.header_ll_contact)
    LinearLayout headerLlContact;
    @BindView(R.id.header_tv_contact_title)
    TextView headerTvContactTitle;
    @BindView(R.id.header_tv_contact)
    TextView headerTvContact;
    @BindView(R.id.header_tv_detail_title)
    TextView headerTvDetailTitle;
    @BindView(R.id.header_tv_detail)
    TextView headerTvDetail;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.iv_postCollect)
    ImageView ivPostCollect;
    @BindView(R.id.tv_postCollect)
    TextView tvPostCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_complain)
    ImageView ivComplain;
    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_jobTitle)
    TextView tvJobTitle;
    @BindView(R.id.rl_jobTitle)
    RelativeLayout rlJobTitle;
    View emptyView;
    JobListAdapter listAdapter;
    JobTypeAdapter classAdapter;
    /**
     * Id of the job on screen. It starts from the "jobid" intent extra and is replaced when a
     * related job is tapped, so every presenter call made here targets the job currently shown.
     */
    String jobId;
    /**
     * Set by showJobInfo from the sc flag, or by showCollected and showUncollected. It decides
     * whether a collect click adds the collection or cancels it.
     */
    boolean isCollected;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    /**
     * Must run before the first showJobInfo, which writes into classAdapter and listAdapter.
     * initData calls it before requesting the job.
     */
    private void initRecyclerViews() {
        scrollerLayout.setOnPermanentStickyChangeListener(new ConsecutiveScrollerLayout.OnPermanentStickyChangeListener() {
            @Override
            public void onStickyChange(@NonNull List<View> stickyViews) {
                // The title bar counts as stuck while the layout reports at least one permanently
                // sticky view. It gets a solid colour background then, and returns to the rounded
                // drawable when none remain.
                if (stickyViews.size() > 0) {
                    rlJobTitle.setBackgroundResource(R.color.main_blue);
                } else {
                    rlJobTitle.setBackgroundResource(R.drawable.more_bg_btn_white_round_farmes);
                }
            }
        });
        // Category tags run left to right and wrap onto new rows, with items stretched to the same
        // height within a row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerviewClass.setLayoutManager(flexboxLayoutManager);
        classAdapter = new JobTypeAdapter();
        recyclerviewClass.setAdapter(classAdapter);

        listAdapter = new JobListAdapter();
        // The parent is passed only to get layout params. With attachToRoot false, the adapter is
        // left to place the view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_layout, (ViewGroup) recyclerview.getParent(), false);
        listAdapter.setHeaderWithEmptyEnable(true);
        listAdapter.setEmptyView(emptyView);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // The cast assumes the adapter holds JobListBean items. Any failure, such as a
                    // bad position, is caught and only printed, so the tap then does nothing.
                    JobListBean bean = (JobListBean) adapter.getData().get(position);
                    jobId = bean.getId();
                    mPresenter.getJobInfo(true, jobId);
                    // Jumps back to the top so the header of the newly requested job is visible.
                    scrollerLayout.scrollTo(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showCollected() {
        ivPostCollect.setImageResource(R.drawable.ic_b_star_2);
        tvPostCollect.setText("已收藏");
        isCollected = true;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // listAdapter stays null until initRecyclerViews has run, so this skips the reload before
        // setup. Otherwise it reloads the current job with false as the first argument, unlike the
        // true used by initData and related-job taps.
        if (listAdapter != null) {
            mPresenter.getJobInfo(false, jobId);
        }
    }

    @OnClick({R.id.ll_collect, R.id.ll_complain, R.id.bt_copy, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // Each action needs a logged-in user. Without stored user info, the login screen
                // opens and nothing else happens.
                if (!MyApp.hasUserInfo()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Toggles the collected state. showCollected and showUncollected are the view
                // methods that flip the icon, the label and isCollected.
                if (isCollected) {
                    mPresenter.cancelCollectJob(jobId);
                } else {
                    mPresenter.collectJob(jobId);
                }
                break;
            case R.id.ll_complain:
                if (!MyApp.hasUserInfo()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                try {
                    // Opens a chat screen built by MQIntentBuilder, identified by the stored
                    // user's id and tagged with name, phone and the current jobId. If reading the
                    // user or building the intent throws, the exception is printed and nothing
                    // opens.
                    String userInfo = AppPreferences.getUserInfo(this);
                    UserBean.InfoBean infoBean = GsonUtils.fromJson(userInfo, UserBean.InfoBean.class);
                    HashMap<String, String> clientCustomerInfo = new HashMap<>();
                    clientCustomerInfo.put("name", infoBean.getName());
                    clientCustomerInfo.put("tel", infoBean.getPhone());
                    clientCustomerInfo.put("jobId", jobId);
                    MQIntentBuilder meiqia = new MQIntentBuilder(this);
                    meiqia.setCustomizedId(infoBean.getId());
                    meiqia.setClientInfo(clientCustomerInfo);
                    startActivity(meiqia.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_copy:
                if (!MyApp.hasUserInfo()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Copy acts only when there is contact text or a QR url. The last argument marks a
                // type 6 (QR code) job, and true marks a copy request, against the false sent by
                // submit.
                if (!TextUtils.isEmpty(contact)||!TextUtils.isEmpty(qrcode)) {
                    mPresenter.getJobContact(jobId, contactType + "", contact, true,qrcode,contactType==6);
                }
                break;
            case R.id.bt_submit:
                if (!MyApp.hasUserInfo()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Submit sends the same request with false as the copy flag, without checking the
                // contact values first.
                mPresenter.getJobContact(jobId, contactType + "", contact, false,qrcode,contactType==6);
                break;
        }
    }

    @Override
    public void reloadData() {
        reload();
    }

    @Override
    public void showUncollected() {
        ivPostCollect.setImageResource(R.drawable.ic_b_start_no_2);
        tvPostCollect.setText("收藏");
        isCollected = false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the job detail component from the app component and this view, then injects this
        // activity's dependencies.
        DaggerJobDetailComponent.
                builder().
                appComponent(appComponent).
                view(this).
                build().
                inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("职位详情");
        // If the "jobid" extra is missing, jobId is null and is passed to the presenter unchanged.
        jobId = getIntent().getStringExtra("jobid");
        initRecyclerViews();
        mPresenter.getJobInfo( true, jobId);
    }

    /**
     * Filled by showJobInfo from each job it shows and read by the click handlers and
     * onContactResult.
     */
    int contactType;
    /**
     * Raw contact text. showJobInfo shows it in headerTvContact only when a bean flag allows it;
     * otherwise it is masked.
     */
    String contact;
    /**
     * Url of the contact QR image. When contactType is 6, it is loaded into ivQrcode and handed to
     * saveImage.
     */
    String qrcode;

    @Override
    public void showJobInfo(JobInfoBean jobInfoBean) {
        try {
            // Any exception while reading the bean, such as a null nested info, is caught at the
            // end and printed. Views already updated keep their new values.
            JobInfoBean.InfoBeanX infoBean = jobInfoBean.getInfo();
            List<String> classList = infoBean.getClassify();
            classAdapter.setList(classList);

            headerTvTitle.setText(infoBean.getTitle());
            headerTvTime.setText("发布时间：" + infoBean.getCreate_time());
            headerTvCompany.setText(infoBean.getInfo().getGsname());
            headerTvPrice.setText(infoBean.getMoney() + "/" + infoBean.getMoney_type());
            // Resets to the text form first because this screen is reused for related jobs. An
            // earlier type 6 job may have hidden the text and shown the QR image.
            ivQrcode.setVisibility(View.GONE);
            headerTvContact.setVisibility(View.VISIBLE);
            contactType = infoBean.getContact_type();
            String title = "手机号：";
            // The label stays on the phone wording for any type without a case here, such as 0 or
            // 5.
            switch (infoBean.getContact_type()) {
                case 1: {
                    title = "微信：";
                    break;
                }
                case 2: {
                    title = "QQ：";
                    break;
                }
                case 3: {
                    title = "公众号：";
                    break;
                }
                case 4: {
                    title = "网址：";
                    break;
                }
                case 6: {
                    title = "二维码";
                    break;
                }

            }
            headerTvContactTitle.setText(title);

            // Content is rendered as HTML, and empty content clears the detail text.
            if (StringUtils.isNotEmpty(infoBean.getContent()))
                headerTvDetail.setText(Html.fromHtml(infoBean.getContent()));
            else
                headerTvDetail.setText("");

            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfig.Builder builder = ImageConfig.builder();
            // The banner image comes from the app config's share image, not from the job.
            builder.url(MyApp.getConfig().getShare_img());
            builder.isCrossFade(true);
            builder.imageView(headerIvFlow);
            imageLoader.loadImage(this, builder.build());


            contact = infoBean.getContact();
            qrcode = infoBean.getQrcode();
            // Contact is masked and the copy button hidden by default. The branches below reveal
            // them only when a bean flag allows it for the current login state.
            headerTvContact.setText("******");
            btCopy.setVisibility(View.GONE);
            btCopy.setText("复制");
            if (MyApp.hasUserInfo()) {
                // Logged in with hxlxfs 1: the contact and copy button are shown and submit gets
                // the view-contact wording. Otherwise submit gets the get-contact wording.
                if (infoBean.getHxlxfs() == 1) {
                    headerTvContact.setText(contact);
                    btCopy.setVisibility(View.VISIBLE);
                    btSubmit.setText("查看联系方式");
                } else {
                    btSubmit.setText("获取联系方式");
                }
                // is_copy 1 also reveals the contact. For type 6 the button reads save, the text
                // is hidden and the QR image loads instead. This check runs after the hxlxfs one,
                // so its changes win when both flags are 1.
                if (infoBean.getIs_copy() == 1) {
                    btCopy.setVisibility(View.VISIBLE);
                    headerTvContact.setText(contact);
                    if(infoBean.getContact_type()==6){
                        btCopy.setText("保存");
                        headerTvContact.setVisibility(View.GONE);
                        ivQrcode.setVisibility(View.VISIBLE);
                        ImageLoader imageLoader1 = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                        ImageConfig.Builder builder1 = ImageConfig.builder();
                        builder1.url(qrcode);
                        builder1.isCrossFade(true);
                        builder1.imageView(ivQrcode);
                        imageLoader1.loadImage(this, builder1.build());
                    }
                }
                // Collect state is set only for a logged-in user; a guest keeps whatever
                // isCollected held before.
                if (infoBean.getSc() == 1) {
                    ivPostCollect.setImageResource(R.drawable.ic_b_star_2);
                    tvPostCollect.setText("已收藏");
                    isCollected = true;
                } else {
                    ivPostCollect.setImageResource(R.drawable.ic_b_start_no_2);
                    tvPostCollect.setText("收藏");
                    isCollected = false;
                }
            } else {
                // Guests see the contact only when is_login_copy is 1, with the same type 6
                // handling. The submit label is left as it was.
                if (infoBean.getIs_login_copy() == 1) {
                    btCopy.setVisibility(View.VISIBLE);
                    headerTvContact.setText(contact);
                    if(infoBean.getContact_type()==6){
                        btCopy.setText("保存");
                        headerTvContact.setVisibility(View.GONE);
                        ivQrcode.setVisibility(View.VISIBLE);
                        ImageLoader imageLoader1 = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                        ImageConfig.Builder builder1 = ImageConfig.builder();
                        builder1.url(qrcode);
                        builder1.isCrossFade(true);
                        builder1.imageView(ivQrcode);
                        imageLoader1.loadImage(this, builder1.build());
                    }
                }
            }

            List<JobListBean> loveList = jobInfoBean.getLove();
            // Related jobs replace the list, and an empty list shows emptyView.
            listAdapter.setList(loveList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onContactResult(boolean isSuccess) {
        // On false, the header is shown as unlocked, with the contact text, the copy button and
        // the view-contact label. Then JobContactActivity opens with the job id, type, contact and
        // QR url as extras.
        if (!isSuccess) {
            headerTvContact.setText(contact);
            btCopy.setVisibility(View.VISIBLE);
            btSubmit.setText("查看联系方式");
            startActivity(new Intent(this, JobContactActivity.class)
                    .putExtra("jobid", jobId)
                    .putExtra("contacttype", contactType)
                    .putExtra("contact", contact)
                    .putExtra("qrcode", qrcode)
            );
        } else {
            // On true, a type 6 job saves the QR image and any other copies the text. Types 1 and
            // 2 also launch an app through ContactUtils, then a dialog asks the user to confirm
            // contact was made.
            if(contactType==6){
                saveImage(qrcode);
            }else {
                ContactUtils.copy(contact);
            }
            if(contactType==1){
                ContactUtils.openWeChat(this);
            }else if(contactType==2){
                ContactUtils.openQQ(this,contact);
            }
            CommonDialogBuilder builder = new CommonDialogBuilder(this);
            builder.setTitle("确认信息");
            builder.setMessage("请确认已联系商家");
            builder.setNegativeButton("我已联系", new DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("立即联系", new DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, int which) {
                    // The positive button launches the same app again for types 1 and 2. For other
                    // types it only closes the dialog.
                    if(contactType==1){
                        ContactUtils.openWeChat(JobDetailActivity.this);
                    }else if(contactType==2){
                        ContactUtils.openQQ(JobDetailActivity.this,contact);
                    }
                    dialog.dismiss();

                }
            });
            builder.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }


}
