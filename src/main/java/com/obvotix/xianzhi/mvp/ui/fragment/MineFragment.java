/*
 * Shows the signed-in user's profile, or guest values when MyApp reports no user info, and routes
 * taps on its rows to other activities. On becoming visible or resuming it asks the presenter for
 * user info, and the IMineView callback showUserInfo fills the header and keeps the bean for the
 * job-info and head taps. Views are bound through ButterKnife, so the view fields are null before
 * binding and after unbind. Rows that need an account open LoginActivity when there is no user
 * info, and a scroll listener set in initData fades the toolbar in.
 */
package com.obvotix.xianzhi.mvp.ui.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.di.component.DaggerMineComponent;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.app.base.MyBaseFragment;
import com.obvotix.xianzhi.app.util.DensityUtil;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.app.widget.ImageViewPlus;
import com.obvotix.xianzhi.app.imageloader.ImageConfig;
import com.obvotix.xianzhi.contract.view.IMineView;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;
import com.obvotix.xianzhi.mvp.presenter.MinePresenter;
import com.obvotix.xianzhi.mvp.ui.activity.AboutUsActivity;
import com.obvotix.xianzhi.mvp.ui.activity.CollectActivity;
import com.obvotix.xianzhi.mvp.ui.activity.ContactActivity;
import com.obvotix.xianzhi.mvp.ui.activity.CooperationActivity;
import com.obvotix.xianzhi.mvp.ui.activity.FeedbackActivity;
import com.obvotix.xianzhi.mvp.ui.activity.JobInfoActivity;
import com.obvotix.xianzhi.mvp.ui.activity.LoginActivity;
import com.obvotix.xianzhi.mvp.ui.activity.SetActivity;
import com.obvotix.xianzhi.mvp.ui.activity.UserInfoActivity;

public class MineFragment extends MyBaseFragment<MinePresenter> implements IMineView {
    @BindView(R.id.ivMineHead)
    ImageViewPlus ivMineHead;
    @BindView(R.id.llMine)
    LinearLayout llMine;
    @BindView(R.id.llMyCollect)
    LinearLayout llMyCollect;
    @BindView(R.id.llMyContact)
    LinearLayout llMyContact;
    @BindView(R.id.mineAboutUs)
    TextView mineAboutUs;
    @BindView(R.id.mineCompany)
    TextView mineCompany;
    @BindView(R.id.mineFeedback)
    TextView mineFeedback;
    @BindView(R.id.mineJobInfo)
    TextView mineJobInfo;
    @BindView(R.id.mineSetting)
    TextView mineSetting;
    @BindView(R.id.nsvMine)
    NestedScrollView nsvMine;
    @BindView(R.id.rlMineHead)
    RelativeLayout rlMineHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_image_left)
    ImageView toolbarImageLeft;
    @BindView(R.id.toolbar_image_right)
    ImageView toolbarImageRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.tvCollectNum)
    TextView tvCollectNum;
    @BindView(R.id.tvContactNum)
    TextView tvContactNum;
    @BindView(R.id.tvMineDesc)
    TextView tvMineDesc;
    @BindView(R.id.tvMineName)
    TextView tvMineName;
    /**
     * Last bean passed to showUserInfo, null until then or after a null bean; it is sent as the
     * "data" extra to JobInfoActivity and UserInfoActivity, and while it is null those two taps do
     * nothing for a signed-in user.
     */
    private UserBean userBean;

    /**
     * Only tvMineName is tested, which works because the binding sets and clears all four fields
     * together. The head goes back to the default image, so a signed-out user's photo does not
     * stay. Before binding or after unbind this call does nothing.
     */
    private void showGuestInfo() {
        if (this.tvMineName != null) {
            this.tvMineName.setText("游客");
            this.tvMineDesc.setText("");
            this.tvCollectNum.setText("0");
            this.tvContactNum.setText("0");
            this.ivMineHead.setImageResource(R.mipmap.ic_default_head);
        }
    }

    /**
     * Unlike onResume, this hook requests user info without checking isFragmentVisible, so both
     * paths can ask the presenter.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (MyApp.hasUserInfo()) {
            mPresenter.requestUserInfo();
        } else {
            showGuestInfo();
        }
    }

    /**
     * Builds the Dagger component from the app-wide component with this fragment as the view, then
     * injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Hands the lazy-load hook to the base class's lazyLoad; nothing is added here.
     */
    @Override
    public void onLazyLoad() {
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests only when user info exists and the fragment is visible; without user info the
        // fields go back to guest values.
        if (MyApp.hasUserInfo() && isFragmentVisible) {
            mPresenter.requestUserInfo();
        } else if (!MyApp.hasUserInfo()) {
            showGuestInfo();
        }
        // Applied on every resume rather than once, so each return to this fragment sets light
        // status-bar text and the navigation color again.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.navigation_color).init();
    }

    /**
     * Dispatches on the clicked view's id. mineAboutUs and mineCompany open their activity for
     * anyone; llMyCollect, llMyContact, mineFeedback and mineSetting open theirs only with user
     * info and otherwise LoginActivity; mineJobInfo and rlMineHead also need userBean, and with
     * user info but no bean yet the tap is dropped.
     */
    @OnClick({R.id.mineAboutUs, R.id.mineCompany, R.id.mineFeedback, R.id.mineJobInfo, R.id.mineSetting, R.id.llMyCollect, R.id.llMyContact, R.id.rlMineHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llMyCollect:
                if (MyApp.hasUserInfo()) {
                    getActivity().startActivity(new Intent(getActivity(), CollectActivity.class));
                    return;
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
            case R.id.llMyContact:
                if (MyApp.hasUserInfo()) {
                    getActivity().startActivity(new Intent(getActivity(), ContactActivity.class));
                    return;
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
            case R.id.mineAboutUs:
                getActivity().startActivity(new Intent(getActivity(), AboutUsActivity.class));
                return;
            case R.id.mineCompany:
                getActivity().startActivity(new Intent(getActivity(), CooperationActivity.class));
                return;
            case R.id.mineFeedback:
                if (MyApp.hasUserInfo()) {
                    getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    return;
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
            case R.id.mineJobInfo:
                // The login check comes first, so a userBean left over from earlier is never sent
                // while there is no user info.
                if (!MyApp.hasUserInfo()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                } else if (this.userBean != null) {
                    getActivity().startActivity(new Intent(getActivity(), JobInfoActivity.class).putExtra("data", this.userBean));
                    return;
                } else {
                    return;
                }
            case R.id.mineSetting:
                if (MyApp.hasUserInfo()) {
                    getActivity().startActivity(new Intent(getActivity(), SetActivity.class));
                    return;
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
            case R.id.rlMineHead:
                if (!MyApp.hasUserInfo()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                } else if (this.userBean != null) {
                    getActivity().startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("data", this.userBean));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Delegates to the base class's refresh; nothing is added here.
     */
    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing true would attach it here as well.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, this.toolbar);
        this.toolbarImageLeft.setVisibility(View.GONE);
        this.toolbarTitle.setText("我的");
        // Fully transparent white, the ratio-0 end of the scroll fade below, so the toolbar and
        // title start invisible until the page is scrolled.
        int defaultColor = Color.parseColor("#00FFFFFF");
        this.toolbarTitle.setTextColor(defaultColor);
        this.toolbar.setBackgroundColor(defaultColor);
        // Fade the toolbar background and title in over the first 60dp of scrolling
        this.nsvMine.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float ratio;
                // maxScroll is the pixel length of the fade; if dp2px returns 180, scrollY 90
                // gives ratio 0.5 and scrollY 400 is capped at 1.0.
                int maxScroll = DensityUtil.dp2px(MyApp.getApplication(), 60);
                if (scrollY >= maxScroll) {
                    ratio = 1.0f;
                } else {
                    ratio = (float) scrollY / maxScroll;
                }
                // A negative scrollY gives a negative ratio, which fails this range check and
                // leaves the colors as they were.
                if (ratio >= 0.0f && ratio <= 1.0f) {
                    // ArgbEvaluator blends each channel by ratio, so at 0.5 the background is
                    // about half-opaque white and at 1.0 fully opaque white.
                    MineFragment.this.toolbar.setBackgroundColor((Integer) new ArgbEvaluator().evaluate(ratio, Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF")));
                    // The title moves from transparent white to opaque black on the same ratio, so
                    // it becomes readable as the white background fills in.
                    MineFragment.this.toolbarTitle.setTextColor((Integer) new ArgbEvaluator().evaluate(ratio, Color.parseColor("#00FFFFFF"), Color.parseColor("#FF000000")));
                }
            }
        });
    }

    /**
     * The bean is stored even when null, which makes later job-info and head taps do nothing. Any
     * exception inside the block, for example from getInfo() returning null, is caught and
     * printed, so the header can be left partly updated.
     */
    @Override
    public void showUserInfo(UserBean bean) {
        this.userBean = bean;
        if (bean != null) {
            try {
                // The loader comes from the app component; the head is drawn as a circle with a
                // cross-fade, and the default head shows while loading and on failure.
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this.mContext).imageLoader();
                ImageConfig.Builder builder = ImageConfig.builder();
                builder.url(this.userBean.getInfo().getImage());
                builder.placeholder(R.mipmap.ic_default_head);
                builder.errorPic(R.mipmap.ic_default_head);
                builder.isCircle(true);
                builder.isCrossFade(true);
                builder.imageView(this.ivMineHead);
                imageLoader.loadImage(this.mContext, builder.build());
                // A null name shows the app's name and a null introduction shows empty text, so
                // values from a previous user are replaced either way.
                if (this.userBean.getInfo().getName() != null) {
                    this.tvMineName.setText(this.userBean.getInfo().getName());
                } else {
                    this.tvMineName.setText(getString(R.string.app_name));
                }
                if (this.userBean.getInfo().getIntroduce() != null) {
                    this.tvMineDesc.setText(this.userBean.getInfo().getIntroduce());
                } else {
                    this.tvMineDesc.setText("");
                }
                // Concatenating with "" turns the count into text, e.g. 12 becomes "12"; the
                // collect total comes from getScnum and the contact total from getCollect.
                this.tvCollectNum.setText("" + this.userBean.getInfo().getScnum());
                this.tvContactNum.setText("" + this.userBean.getInfo().getCollect());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }
}
