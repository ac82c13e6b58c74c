/*
 * Looks up JobListFragment's views in the given root view and stores them in the fragment's
 * fields. Taps on the search top bar, the class filter and the "new" sort go to the fragment's
 * onViewClicked, which switches on these same three ids. The constructor runs once, after the
 * layout is inflated. unbind may run only once: it sets the fields to null and removes the three
 * listeners through references kept here.
 */
package com.obvotix.xianzhi.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvotix.xianzhi.R;

public class JobListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private JobListFragment target;

  /**
   * These three views are kept here so unbind can remove their listeners after the fragment's
   * fields are already null.
   */
  private View rlSearchTopView;

  private View llTypeView;

  private View llNewView;

  @UiThread
  public JobListFragment_ViewBinding(final JobListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tv_search is missing or is not a TextView. The quoted text names the field in that
    // error.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvJobSearch = Utils.findRequiredViewAsType(source, R.id.tv_job_search, "field 'tvJobSearch'", TextView.class);
    target.llSearchTitle = Utils.findRequiredViewAsType(source, R.id.ll_search_title, "field 'llSearchTitle'", LinearLayout.class);
    // Looked up untyped and then cast, because this view fills the field and also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_search_top, "field 'rlSearchTop' and method 'onViewClicked'");
    target.rlSearchTop = Utils.castView(view, R.id.rl_search_top, "field 'rlSearchTop'", RelativeLayout.class);
    rlSearchTopView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap cannot
    // open two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    // A single debounced tap on ll_type opens one class popup. A quick second tap is dropped
    // before it can build another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    llNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llJobClass = Utils.findRequiredViewAsType(source, R.id.ll_job_class, "field 'llJobClass'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListFragment target = this.target;
    // Clearing the reference first makes a second call throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvJobSearch = null;
    target.llSearchTitle = null;
    target.rlSearchTop = null;
    target.llType = null;
    target.llNew = null;
    target.llJobClass = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvType = null;
    target.ivType = null;
    target.tvNew = null;
    target.ivNew = null;

    // Removed through the kept references, because the fragment's fields were set to null just
    // above.
    rlSearchTopView.setOnClickListener(null);
    rlSearchTopView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
  }
}
