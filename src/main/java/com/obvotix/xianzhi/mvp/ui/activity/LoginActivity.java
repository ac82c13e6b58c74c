/*
 * Drives the login screen through two routes: a one-key carrier login through UMVerifyHelper, and
 * a form that takes a phone number and a verification code. initData starts the one-key flow at
 * once. A token from the SDK goes to the presenter's loginByToken, and the presenter answers
 * through onLoginResult and onLoginSuccess. A failed token closes the SDK page so the form can be
 * used. The fields verifyHelper and disposable are shared between the flows and onDestroy, which
 * tears down whichever of them was started. showMessage also stops the loading dialog, so any
 * toast ends a pending spinner.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.integration.AppManager;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.StringUtils;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.app.widget.ClearEditText;
import com.obvotix.xianzhi.app.widget.dialog.CommonDialogBuilder;
import com.obvotix.xianzhi.app.widget.dialog.DialogButtonListener;
import com.obvotix.xianzhi.contract.view.ILoginView;
import com.obvotix.xianzhi.di.component.DaggerLoginComponent;
import com.obvotix.xianzhi.mvp.event.BaseEvent;
import com.obvotix.xianzhi.mvp.presenter.LoginPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class LoginActivity extends MyBaseActivity<LoginPresenter> implements ILoginView {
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.login_phone)
    ClearEditText loginPhone;
    @BindView(R.id.edit_code)
    ClearEditText editCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.deal_tv)
    TextView dealTv;
    @BindView(R.id.deal_tv1)
    TextView dealTv1;
    AppManager appManager;
    /**
     * Holds the send-code countdown subscription. The countdown disposes it when it reaches 1, and
     * onDestroy disposes it if it is still running.
     */
    private Disposable disposable;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.send_code)
    TextView sendCode;
    /**
     * Stays null until startOneKeyLogin runs, which is why onDestroy checks it. onLoginResult and
     * releaseAuthPage use it without a check, so they depend on initData having started one-key
     * login first.
     */
    private UMVerifyHelper verifyHelper;
    private UMTokenResultListener tokenResultListener;
    private String token;
    @BindView(R.id.deal_ll)
    LinearLayout dealLl;

    /**
     * Clears any custom views or XML layouts registered earlier, then installs the click handler
     * and the page style. startOneKeyLogin calls it after getInstance and before getLoginToken, so
     * the page opens with this setup.
     */
    private void configAuthPage() {
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Only code 700001 acts: it closes the SDK page and drops its listeners. Codes
                // 700000 and 700002 fall through, and any other code is ignored.
                switch (code) {
                    case "700000":
                        break;
                    case "700001":
                        verifyHelper.quitLoginPage();
                        releaseAuthPage();
                        break;
                    case "700002":
                        break;
                }
            }

        });
        // The Y offsets stack the page from top to bottom: logo at 40, number field at 140, login
        // button at 220 with height 40, and the switch-account text at 280. The two privacy links
        // use the same base-URL paths that deal_tv and deal_tv1 open from the form.
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setNavColor(Color.parseColor("#FFFFFF"))
                .setNavTextColor(Color.parseColor("#000000"))
                .setNavTextSize(16)
                .setNavText("一键登录")
                .setNavColor(Color.parseColor("#E50000"))
                .setNavReturnImgPath("close_dark")
                .setNavReturnImgWidth(30)
                .setNavReturnImgHeight(30)
                .setWebNavTextColor(Color.parseColor("#000000"))
                .setWebNavColor(Color.parseColor("#FFFFFF"))
                .setWebNavTextSize(16)

                //logo
                .setLogoImgPath(String.valueOf(R.mipmap.ic_logo))
                .setLogoHeight(60)
                .setLogoWidth(60)
                .setLogoOffsetY(40)


                //号码栏
                .setNumFieldOffsetY(140)

                //登录按钮
                .setLogBtnHeight(40)
                .setLogBtnOffsetY(220)


                //切换账号
                .setSwitchOffsetY(280)
                .setSwitchAccHidden(false)
                .setSwitchAccText("验证码登录")
                .setSwitchAccTextSize(13)
                .setSwitchAccTextColor(Color.parseColor("#999999"))


                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#E50000"))
                .setSloganHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setAppPrivacyOne("《用户协议》", AppPreferences.getBaseUrl() + "/api/Agreement/yhxy")
                .setAppPrivacyTwo("《隐私条款》", AppPreferences.getBaseUrl() + "/api/Agreement/index")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAuthPageActIn("fade_entry", "fade_entry")
                .setAuthPageActOut("fade_exit", "fade_exit")
                .setDialogHeight(500)
                .setDialogWidth(300)
                .setDialogAlpha(0.9f)
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
                .create());

    }

    /**
     * Runs from initData and again from each onekeyLogin click, and every call builds a new token
     * listener. The steps run in this order: get the helper bound to the listener, configure the
     * page, register the listener as the auth listener, then request a token with a 5000 ms
     * timeout. The loading dialog shown last is hidden by whichever callback fires.
     */
    public void startOneKeyLogin() {
        verifyHelper = UMVerifyHelper.getInstance(this, tokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                hideLoading();
                UMTokenRet ret = null;
                try {
                    ret = UMTokenRet.fromJson(s);
                    // The JSON result is parsed first. Code 600001 is only logged. Code 600000
                    // stores the token and starts the server login. Other codes do nothing. A
                    // parse error is printed and swallowed, and the loading dialog is already
                    // hidden by then.
                    if ("600001".equals(ret.getCode())) {
                        Log.d(LoginActivity.this.TAG, "唤起授权页成功");
                    }
                    if ("600000".equals(ret.getCode())) {
                        Log.d(LoginActivity.this.TAG, "获取token成功：");
                        token = ret.getToken();
                        mPresenter.loginByToken(token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // On failure the loading dialog is dismissed and a toast is shown. The SDK page is
                // then closed and its listeners released, leaving the manual form usable.
                hideLoading();
                Log.d(LoginActivity.this.TAG, "获取token失败：" + s);
                // showMessage() also stops loading and shows a toast. The auth page is closed and its
                // listeners released, leaving the manual form usable.
                showMessage("一键登录失败已切换到其他登录方式");
                verifyHelper.quitLoginPage();
                try {
                    UMTokenRet ret = UMTokenRet.fromJson(s);
                    "700000".equals(ret.getCode());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the failure payload could be parsed.
                releaseAuthPage();
            }
        });
        configAuthPage();
        verifyHelper.setAuthListener(tokenResultListener);
        verifyHelper.getLoginToken(this, 5000);
        showLoading();
    }

    @Override
    public void showAccountFrozenDialog() {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setTitle("安全提示");
        builder.setMessage("该账户涉嫌违规操作被暂时冻结，请点击下方按钮了解详情及处理。");
        builder.setNegativeButton("取消", new DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("去处理", new DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                Intent intent = new Intent(LoginActivity.this, AccountAppealActivity.class);
                startActivity(intent);
                LoginActivity.this.finish();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    /**
     * Detaches both SDK listeners and removes the registered views but keeps verifyHelper itself,
     * so a later startOneKeyLogin or onDestroy can still call it.
     */
    private void releaseAuthPage() {
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A countdown may still be ticking when the screen closes.
        if (disposable != null) {
            disposable.dispose();
        }
        if (verifyHelper != null) {
            verifyHelper.quitLoginPage();
            releaseAuthPage();
        }
    }

    /**
     * One handler serves all five clickable views and branches on the view id.
     */
    @OnClick({R.id.send_code, R.id.btn_login, R.id.deal_tv, R.id.deal_tv1, R.id.onekeyLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // Only emptiness is checked here; an empty number shows the hint and stops before
                // the presenter is called.
                String phone = loginPhone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showMessage(getString(R.string.hint_phone));
                    return;
                }
                mPresenter.getVerifyCode(phone);

                break;
            case R.id.btn_login:
                String phone1 = loginPhone.getText().toString();
                String code = editCode.getText().toString();
                // The checks run in a fixed order: agreement checkbox, then phone, then code. The
                // first one that fails shows its toast and returns, so login is only reached with
                // all three satisfied.
                if (!checkbox.isChecked()) {
                    showMessage("请阅读并同意用户协议|隐私条款");
                    return;
                }
                if (StringUtils.isEmpty(phone1)) {
                    showMessage(getString(R.string.hint_phone));
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showMessage(getString(R.string.hint_code));
                    return;
                }
                mPresenter.login(phone1, code);

                break;
            case R.id.deal_tv:
                // Both agreement links open H5Activity with a URL built from the configured base
                // URL.
                Intent agreementIntent = new Intent(getContext(), H5Activity.class);
                agreementIntent.putExtra("url", AppPreferences.getBaseUrl() + "/api/Agreement/yhxy");
                startActivity(agreementIntent);
                break;
            case R.id.deal_tv1:
                Intent privacyIntent = new Intent(getContext(), H5Activity.class);
                privacyIntent.putExtra("url", AppPreferences.getBaseUrl() + "/api/Agreement/index");
                startActivity(privacyIntent);
                break;
            case R.id.onekeyLogin:
                startOneKeyLogin();
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoginSuccess() {
        // Posts an empty BaseEvent under the tag "tag_home_data_change" so subscribers on that tag
        // can reload, then closes the login screen.
        EventBus.getDefault().post(new BaseEvent(), "tag_home_data_change");
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void startCountdown() {
        // Clicks are blocked while counting so a code cannot be requested again before the
        // countdown ends.
        sendCode.setClickable(false);
        sendCode.setBackground(null);
        // intervalRange(0, 60, 0, 1 s) emits 0 through 59, one per second with no initial delay;
        // the map turns these into 60 down to 1. "(60)" shows at once and 1 arrives after 59 s. At
        // that point the label is reset to the get-code text, clicks are re-enabled, and the
        // subscription is disposed.
        disposable = Observable.intervalRange(0L, 60L, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long num) throws Exception {
                        sendCode.setText("(" + num + ")");
                        if (num == 1) {

                            sendCode.setClickable(true);
                            sendCode.setText(getString(R.string.get_code));
                            disposable.dispose();
                        }
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which
        // supplies mPresenter.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("");

        // One-key login starts as soon as the screen loads, before the user touches the form.
        startOneKeyLogin();
    }

    @Override
    public void onLoginResult(boolean success, String s) {
        // The SDK page is closed and released on both outcomes. On success, s is passed as the
        // phone argument of login together with a fixed code string. On failure, s is shown as a
        // toast.
        verifyHelper.quitLoginPage();
        releaseAuthPage();
        if (success) {
            mPresenter.login(s, "111111");
        } else {
            showMessage(s);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before hiding the loading dialog and showing the toast.
        Preconditions.checkNotNull(message);
        hideLoadingDialog();
        ToastUtils.show(message);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    @Override
    public Context getContext() {
        return this;
    }


}
