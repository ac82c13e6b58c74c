/*
 * Binds a MineFragment to its inflated layout: the constructor looks up each required view by id,
 * casts it to its field's type and stores it in the fragment, and on eight of them also installs a
 * click listener that forwards to onViewClicked. Those eight views are also kept in this object's
 * own fields so unbind can remove their listeners after nulling the fragment's fields. A missing
 * id or a view of the wrong class makes the constructor throw. unbind may run once; a second call
 * throws.
 */
package com.obvotix.xianzhi.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.widget.ImageViewPlus;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so it also serves as the already-unbound flag.
     */
    private MineFragment target;
    /**
     * Kept only so unbind can reach this view again and remove its listener; the next seven fields
     * serve the same purpose for their views.
     */
    private View llMyCollectView;
    private View llMyContactView;
    private View mineAboutUsView;
    private View mineCompanyView;
    private View mineFeedbackView;
    private View mineJobInfoView;
    private View mineSettingView;
    private View rlMineHeadView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.ivMineHead, "field 'ivMineHead'", ImageViewPlus.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tvMineName, "field 'tvMineName'", TextView.class);
        target.tvMineDesc = Utils.findRequiredViewAsType(source, R.id.tvMineDesc, "field 'tvMineDesc'", TextView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tvCollectNum, "field 'tvCollectNum'", TextView.class);
        // findRequiredView followed by castView, rather than one typed lookup, keeps the plain
        // View for both the field and the listener; the description names the field and the method
        // in any error.
        View view = Utils.findRequiredView(source, R.id.llMyCollect, "field 'llMyCollect' and method 'onViewClicked'");
        target.llMyCollect = Utils.castView(view, R.id.llMyCollect, "field 'llMyCollect'", LinearLayout.class);
        this.llMyCollectView = view;
        // DebouncingOnClickListener drops a click that arrives right after another bound click, so
        // a quick double tap calls onViewClicked once and does not start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each id is searched in source on its own, so the order of these lookups does not affect
        // the result.
        target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tvContactNum, "field 'tvContactNum'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.llMyContact, "field 'llMyContact' and method 'onViewClicked'");
        target.llMyContact = Utils.castView(view2, R.id.llMyContact, "field 'llMyContact'", LinearLayout.class);
        this.llMyContactView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rlMineHead, "field 'rlMineHead' and method 'onViewClicked'");
        target.rlMineHead = Utils.castView(view3, R.id.rlMineHead, "field 'rlMineHead'", RelativeLayout.class);
        this.rlMineHeadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.mineJobInfo, "field 'mineJobInfo' and method 'onViewClicked'");
        target.mineJobInfo = Utils.castView(view4, R.id.mineJobInfo, "field 'mineJobInfo'", TextView.class);
        this.mineJobInfoView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.mineCompany, "field 'mineCompany' and method 'onViewClicked'");
        target.mineCompany = Utils.castView(view5, R.id.mineCompany, "field 'mineCompany'", TextView.class);
        this.mineCompanyView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.mineFeedback, "field 'mineFeedback' and method 'onViewClicked'");
        target.mineFeedback = Utils.castView(view6, R.id.mineFeedback, "field 'mineFeedback'", TextView.class);
        this.mineFeedbackView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.mineAboutUs, "field 'mineAboutUs' and method 'onViewClicked'");
        target.mineAboutUs = Utils.castView(view7, R.id.mineAboutUs, "field 'mineAboutUs'", TextView.class);
        this.mineAboutUsView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.mineSetting, "field 'mineSetting' and method 'onViewClicked'");
        target.mineSetting = Utils.castView(view8, R.id.mineSetting, "field 'mineSetting'", TextView.class);
        this.mineSettingView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views take no clicks, so a single typed lookup is enough.
        target.llMine = Utils.findRequiredViewAsType(source, R.id.llMine, "field 'llMine'", LinearLayout.class);
        target.nsvMine = Utils.findRequiredViewAsType(source, R.id.nsvMine, "field 'nsvMine'", NestedScrollView.class);
        target.toolbarImageLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_image_left, "field 'toolbarImageLeft'", ImageView.class);
        target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarImageRight = Utils.findRequiredViewAsType(source, R.id.toolbar_image_right, "field 'toolbarImageRight'", ImageView.class);
        target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields lets the fragment's null checks, such as the one in showGuestInfo,
        // see that the views are gone.
        target.ivMineHead = null;
        target.tvMineName = null;
        target.tvMineDesc = null;
        target.tvCollectNum = null;
        target.llMyCollect = null;
        target.tvContactNum = null;
        target.llMyContact = null;
        target.rlMineHead = null;
        target.mineJobInfo = null;
        target.mineCompany = null;
        target.mineFeedback = null;
        target.mineAboutUs = null;
        target.mineSetting = null;
        target.llMine = null;
        target.nsvMine = null;
        target.toolbarImageLeft = null;
        target.toolbarTvLeft = null;
        target.toolbarTitle = null;
        target.toolbarImageRight = null;
        target.toolbarTvRight = null;
        target.toolbar = null;
        // Removing each listener drops the view's hold on the fragment captured by the listener
        // and stops taps from reaching onViewClicked once the fields are null.
        this.llMyCollectView.setOnClickListener(null);
        this.llMyCollectView = null;
        this.llMyContactView.setOnClickListener(null);
        this.llMyContactView = null;
        this.rlMineHeadView.setOnClickListener(null);
        this.rlMineHeadView = null;
        this.mineJobInfoView.setOnClickListener(null);
        this.mineJobInfoView = null;
        this.mineCompanyView.setOnClickListener(null);
        this.mineCompanyView = null;
        this.mineFeedbackView.setOnClickListener(null);
        this.mineFeedbackView = null;
        this.mineAboutUsView.setOnClickListener(null);
        this.mineAboutUsView = null;
        this.mineSettingView.setOnClickListener(null);
        this.mineSettingView = null;
    }
}
