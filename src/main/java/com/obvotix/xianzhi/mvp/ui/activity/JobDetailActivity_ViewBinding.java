/*
 * Wires the views of a job-detail screen into the fields of a JobDetailActivity and routes clicks
 * on four of them to its onViewClicked(View). The constructor looks up each view by id in the
 * given root view and assigns it to the activity. For the collect, complain, submit and copy views
 * it also installs a debouncing click listener and keeps that view in a private field. unbind
 * reverses this: it nulls every view field on the activity and detaches those four listeners, and
 * it may run only once per binding.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.obvotix.xianzhi.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private JobDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * View fields below.
   */
  private View llCollectView;

  private View llComplainView;

  private View btSubmitView;

  private View btCopyView;

  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view so it can be cast into the activity
    // field and also given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted text names the field in that error message.
    target.toolbarImageLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_image_left, "field 'toolbarImageLeft'", ImageView.class);
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarImageRight = Utils.findRequiredViewAsType(source, R.id.toolbar_image_right, "field 'toolbarImageRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivPostCollect = Utils.findRequiredViewAsType(source, R.id.iv_postCollect, "field 'ivPostCollect'", ImageView.class);
    target.tvPostCollect = Utils.findRequiredViewAsType(source, R.id.tv_postCollect, "field 'tvPostCollect'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast for the field and
    // remembered for unbind. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along, so the single onViewClicked on the activity serves all
        // four clickable views and has to tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.ivComplain = Utils.findRequiredViewAsType(source, R.id.iv_complain, "field 'ivComplain'", ImageView.class);
    target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
    target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    target.headerTvTime = Utils.findRequiredViewAsType(source, R.id.header_tv_time, "field 'headerTvTime'", TextView.class);
    target.headerTvCompany = Utils.findRequiredViewAsType(source, R.id.header_tv_company, "field 'headerTvCompany'", TextView.class);
    target.recyclerviewClass = Utils.findRequiredViewAsType(source, R.id.recyclerview_class, "field 'recyclerviewClass'", RecyclerView.class);
    target.headerTvPrice = Utils.findRequiredViewAsType(source, R.id.header_tv_price, "field 'headerTvPrice'", TextView.class);
    target.headerTvContactTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_contact_title, "field 'headerTvContactTitle'", TextView.class);
    target.headerTvContact = Utils.findRequiredViewAsType(source, R.id.header_tv_contact, "field 'headerTvContact'", TextView.class);
    target.headerLlContact = Utils.findRequiredViewAsType(source, R.id.header_ll_contact, "field 'headerLlContact'", LinearLayout.class);
    target.headerTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_detail_title, "field 'headerTvDetailTitle'", TextView.class);
    target.headerTvDetail = Utils.findRequiredViewAsType(source, R.id.header_tv_detail, "field 'headerTvDetail'", TextView.class);
    target.headerTvFlowTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_flow_title, "field 'headerTvFlowTitle'", TextView.class);
    target.headerIvFlow = Utils.findRequiredViewAsType(source, R.id.header_iv_flow, "field 'headerIvFlow'", ImageView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_jobTitle, "field 'tvJobTitle'", TextView.class);
    target.rlJobTitle = Utils.findRequiredViewAsType(source, R.id.rl_jobTitle, "field 'rlJobTitle'", RelativeLayout.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    // The copy control is cast to TextView rather than Button, so the view with id bt_copy must be
    // a TextView or a subclass of it.
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding stops referring to the activity even
    // if a later step throws.
    this.target = null;

    // Nulling each view field stops the activity from reaching views after unbind.
    target.toolbarImageLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarTitle = null;
    target.toolbarImageRight = null;
    target.toolbarTvRight = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.ivPostCollect = null;
    target.tvPostCollect = null;
    target.llCollect = null;
    target.ivComplain = null;
    target.tvComplain = null;
    target.llComplain = null;
    target.headerTvTitle = null;
    target.headerTvTime = null;
    target.headerTvCompany = null;
    target.recyclerviewClass = null;
    target.headerTvPrice = null;
    target.headerTvContactTitle = null;
    target.headerTvContact = null;
    target.headerLlContact = null;
    target.headerTvDetailTitle = null;
    target.headerTvDetail = null;
    target.headerTvFlowTitle = null;
    target.headerIvFlow = null;
    target.tvJobTitle = null;
    target.rlJobTitle = null;
    target.scrollerLayout = null;
    target.btSubmit = null;
    target.btCopy = null;
    target.ivQrcode = null;

    // Each anonymous listener captures target, so leaving it set would keep the activity reachable
    // from its view; clearing the field then drops the binding's own reference to the view.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
  }
}
