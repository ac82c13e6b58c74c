/*
 * Looks up HomeFragment's views in the given root view and stores them in the fragment's fields.
 * It also sends clicks on the city selector text and on the search text to the fragment's
 * onViewClicked. The constructor runs once, after the layout is inflated. unbind undoes the work
 * and may run only once, since a second call throws. The two clickable views are also kept in this
 * object, so their listeners can still be removed after the fragment's fields have been set to
 * null.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvotix.xianzhi.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which also marks the bindings as already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Kept apart from target.tvHomeSelectCity so that unbind can still reach the view to remove its
   * click listener.
   */
  private View tvHomeSelectCityView;

  private View tvSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlHomeTop = Utils.findRequiredViewAsType(source, R.id.rl_home_top, "field 'rlHomeTop'", RelativeLayout.class);
    target.llHomeTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'llHomeTitle'", LinearLayout.class);
    target.ivHomeSelectCity = Utils.findRequiredViewAsType(source, R.id.iv_home_select_city, "field 'ivHomeSelectCity'", ImageView.class);
    // Looked up untyped first and then cast, because the same view fills the field and also gets
    // the click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_home_select_city, "field 'tvHomeSelectCity' and method 'onViewClicked'");
    target.tvHomeSelectCity = Utils.castView(view, R.id.tv_home_select_city, "field 'tvHomeSelectCity'", TextView.class);
    tvHomeSelectCityView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scroller_layout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.recyclerviewClass = Utils.findRequiredViewAsType(source, R.id.recyclerview_class, "field 'recyclerviewClass'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.rlJobTitle = Utils.findRequiredViewAsType(source, R.id.rl_job_title, "field 'rlJobTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing the reference before the fields means a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.rlHomeTop = null;
    target.llHomeTitle = null;
    target.ivHomeSelectCity = null;
    target.tvHomeSelectCity = null;
    target.scrollerLayout = null;
    target.tvSearch = null;
    target.homeBanner = null;
    target.recyclerviewClass = null;
    target.tvHint = null;
    target.llHint = null;
    target.tvJobTitle = null;
    target.rlJobTitle = null;

    // The listeners are removed through the views kept in this object, because the fragment's
    // fields were set to null just above.
    tvHomeSelectCityView.setOnClickListener(null);
    tvHomeSelectCityView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
