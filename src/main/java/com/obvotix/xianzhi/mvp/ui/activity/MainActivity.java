/*
 * Sets up the main screen as four tab pages in a ViewPager2 driven by a CommonTabLayout. initData
 * marks the first launch as done and asks the presenter for config. Tabs and pages are built only
 * when onConfigLoaded delivers that config, after it is stored in MyApp. The tab bar and the pager
 * each follow the other through listeners. A second back press within 2000 ms exits the app.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.app.widget.tablayout.CommonTabLayout;
import com.obvotix.xianzhi.app.widget.tablayout.listener.CustomTabEntity;
import com.obvotix.xianzhi.app.widget.tablayout.listener.OnTabSelectListener;
import com.obvotix.xianzhi.contract.view.IMainView;
import com.obvotix.xianzhi.di.component.DaggerMainComponent;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.obvotix.xianzhi.mvp.model.entity.TabEntity;
import com.obvotix.xianzhi.mvp.presenter.MainPresenter;
import com.obvotix.xianzhi.mvp.ui.fragment.HomeFragment;
import com.obvotix.xianzhi.mvp.ui.fragment.JobListFragment;
import com.obvotix.xianzhi.mvp.ui.fragment.MessageFragment;
import com.obvotix.xianzhi.mvp.ui.fragment.MineFragment;

import java.util.ArrayList;

public class MainActivity extends MyBaseActivity<MainPresenter> implements IMainView {

    private HomeFragment homeFragment;
    private JobListFragment jobListFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    @BindView(R.id.main_vp)
    ViewPager2 mainVp;

    @BindView(R.id.commontabLayout)
    CommonTabLayout commontabLayout;

    RxPermissions rxPermissions;
    private int[] titles = {R.string.tab_home, R.string.tab_job, R.string.tab_message, R.string.tab_mine};
    private int[] selectedIcons = {R.mipmap.tab_home_s, R.mipmap.tab_job_s, R.mipmap.tab_message_s, R.mipmap.tab_mine_s};
    private int[] unselectedIcons = {R.mipmap.tab_home_n, R.mipmap.tab_job_n, R.mipmap.tab_message_n, R.mipmap.tab_mine_n};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * hint.
     */
    private long lastBackPressTime = 0;

    /**
     * titles, unselectedIcons and selectedIcons are read by the same index, so all three arrays
     * must stay the same length and order. Each tab entry takes its title string, unselected icon
     * and selected icon from one position.
     */
    private void setupTabsAndPages() {
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(getString(titles[i]), unselectedIcons[i], selectedIcons[i]));
        }

        homeFragment = new HomeFragment();
        jobListFragment = new JobListFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();

        // Positions 0 to 3 must match the tab order. A fragment already in the fragment manager
        // under the switcher tag is reused, and otherwise the fresh instance is used.
        fragments.add(findOrCreateFragment(mainVp,0, homeFragment));
        fragments.add(findOrCreateFragment(mainVp,1, jobListFragment));
        fragments.add(findOrCreateFragment(mainVp,2, messageFragment));
        fragments.add(findOrCreateFragment(mainVp,3, mineFragment));

        // The adapter returns entries from the prebuilt list, so the page count equals the list
        // size, 4 here.
        mainVp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }

        });

        commontabLayout.setTabData(tabEntities);

        commontabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps jump straight to the page without a scroll animation. Reselecting a tab
                // does nothing.
                mainVp.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps the tab highlight in step when the page changes by any other route.
        mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                commontabLayout.setCurrentTab(position);
            }
        });
        // With swiping disabled, pages change only through the tab bar. An offscreen limit of 4
        // keeps every other page around the current one, so with 4 pages all of them stay created.
        mainVp.setUserInputEnabled(false);
        mainVp.setOffscreenPageLimit(4);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Example: a press at 10,000 ms stores that time and shows the hint. A press at 11,500
            // ms is 1,500 ms later, not above 2000, and exits through AppManager. A press at
            // 12,500 ms would only show the hint again and reset the time. Back is always
            // consumed.
            long timeout = System.currentTimeMillis() - lastBackPressTime;
            if (timeout > 2000) {
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    private Fragment findOrCreateFragment(ViewPager2 viewPager2, int position, Fragment fragment) {
        // The tag is "android:switcher:" followed by the pager's view id and the position. On a
        // miss the caller's new fragment is returned unchanged.
        String tag = "android:switcher:" + viewPager2.getId() + ":" + position;
        Fragment fragmentFind = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragmentFind == null) {
            return fragment;
        }
        return fragmentFind;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Clears the first-launch flag in AppPreferences. The config request that follows is what
        // later builds the tabs in onConfigLoaded.
        AppPreferences.setCurrentFirst(this, false);
        mPresenter.requestConfig();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void onConfigLoaded(ConfigBean configBean) {
        // The config is stored app-wide before the fragments are created, so the pages built next
        // can read it.
        MyApp.setConfig(configBean);
        setupTabsAndPages();
    }


}
