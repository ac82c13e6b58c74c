/*
 * Binds MainActivity's pager and tab layout from the given root view by id. Both lookups are
 * required and cast to their exact types, and unbind sets the two fields back to null.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.widget.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager2.class);
    target.commontabLayout = Utils.findRequiredViewAsType(source, R.id.commontabLayout, "field 'commontabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.commontabLayout = null;
  }
}
