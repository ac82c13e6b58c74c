/*
 * Binds the views of a JobContactActivity layout to that activity's fields and routes clicks on
 * the right toolbar text and the copy button to its onViewClicked. The constructor looks up each
 * view by id inside the source view and casts it to the field's type, failing if any is missing.
 * unbind clears those fields and detaches both click listeners, and it may run only once per
 * binding.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvotix.xianzhi.R;

public class JobContactActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private JobContactActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to the right toolbar text.
   */
  private View toolbarTvRightView;

  private View butCopyView;

  @UiThread
  public JobContactActivity_ViewBinding(final JobContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another type, and the
    // description string names the field in that error.
    target.toolbarImageLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_image_left, "field 'toolbarImageLeft'", ImageView.class);
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarImageRight = Utils.findRequiredViewAsType(source, R.id.toolbar_image_right, "field 'toolbarImageRight'", ImageView.class);
    // Fetched as a plain View first because it is used twice: it is cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "field 'toolbarTvRight' and method 'onViewClicked'");
    target.toolbarTvRight = Utils.castView(view, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    toolbarTvRightView = view;
    // The debouncing listener collapses taps that arrive in quick succession, so rapid taps do not
    // call onViewClicked once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvContactType = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tvContactType'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    // Both clickable views share the activity's onViewClicked, which tells them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.but_copy, "field 'butCopy' and method 'onViewClicked'");
    target.butCopy = Utils.castView(view, R.id.but_copy, "field 'butCopy'", Button.class);
    butCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.rlJobTitle = Utils.findRequiredViewAsType(source, R.id.rl_job_title, "field 'rlJobTitle'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scroller_layout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobContactActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarImageLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarTitle = null;
    target.toolbarImageRight = null;
    target.toolbarTvRight = null;
    target.toolbar = null;
    target.tvContactType = null;
    target.tvContactNumber = null;
    target.butCopy = null;
    target.tvJobTitle = null;
    target.rlJobTitle = null;
    target.recyclerview = null;
    target.scrollerLayout = null;
    target.refreshLayout = null;
    target.ivQrcode = null;

    // Listeners are removed as well as fields cleared, so these views stop holding the anonymous
    // listeners that reference the activity.
    toolbarTvRightView.setOnClickListener(null);
    toolbarTvRightView = null;
    butCopyView.setOnClickListener(null);
    butCopyView = null;
  }
}
