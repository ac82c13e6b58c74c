/*
 * Connects LoginActivity's annotated fields and click handler to its layout. The constructor finds
 * each required view by id, casts it to the field's type and assigns it on the activity. It
 * attaches debouncing click listeners that all forward to onViewClicked, and keeps the clicked
 * views so that unbind can detach them later.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The views holding click listeners are kept apart from the target's fields so unbind can clear
   * their listeners after the fields are set to null. onekeyLogin has no field at all.
   */
  private View viewSendCode;

  private View viewBtnLogin;

  private View viewDealTv;

  private View viewDealTv1;

  private View viewOnekeyLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarImageLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_image_left, "field 'toolbarImageLeft'", ImageView.class);
    target.toolbarImageRight = Utils.findRequiredViewAsType(source, R.id.toolbar_image_right, "field 'toolbarImageRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ClearEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, where the id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.deal_tv, "field 'dealTv' and method 'onViewClicked'");
    target.dealTv = Utils.castView(view, R.id.deal_tv, "field 'dealTv'", TextView.class);
    viewDealTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_tv1, "field 'dealTv1' and method 'onViewClicked'");
    target.dealTv1 = Utils.castView(view, R.id.deal_tv1, "field 'dealTv1'", TextView.class);
    viewDealTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dealLl = Utils.findRequiredViewAsType(source, R.id.deal_ll, "field 'dealLl'", LinearLayout.class);
    // This view is bound only for its click, so it is stored in viewOnekeyLogin and never assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.onekeyLogin, "method 'onViewClicked'");
    viewOnekeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvLeft = null;
    target.toolbarTitle = null;
    target.toolbarImageLeft = null;
    target.toolbarImageRight = null;
    target.toolbarTvRight = null;
    target.toolbar = null;
    target.loginPhone = null;
    target.editCode = null;
    target.sendCode = null;
    target.btnLogin = null;
    target.checkbox = null;
    target.dealTv = null;
    target.dealTv1 = null;
    target.dealLl = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewDealTv.setOnClickListener(null);
    viewDealTv = null;
    viewDealTv1.setOnClickListener(null);
    viewDealTv1 = null;
    viewOnekeyLogin.setOnClickListener(null);
    viewOnekeyLogin = null;
  }
}
