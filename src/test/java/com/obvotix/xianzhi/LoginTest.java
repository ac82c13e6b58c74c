/*
 * Drives the sign-in and account-appeal screens under Robolectric, checking toasts, started
 * intents, dialogs and what the server recorded. One-key sign-in is steered by UMVerifyHelper's
 * static carrier token, set before a screen starts: null makes the attempt fail, any token makes
 * it answer success. noCarrier clears that token after every test. The SMS form path asks the
 * server for the code it issued to a phone, fills the checkbox, phone and code fields, then taps
 * login. The countdown is driven by advancing the test clock rather than by waiting.
 */
package com.obvotix.xianzhi;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.mvp.event.BaseEvent;
import com.obvotix.xianzhi.mvp.ui.activity.AccountAppealActivity;
import com.obvotix.xianzhi.mvp.ui.activity.H5Activity;
import com.obvotix.xianzhi.mvp.ui.activity.LoginActivity;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.concurrent.TimeUnit;

public class LoginTest extends AppTestSupport {
    /**
     * Counts home-change events received while this instance is registered; only the SMS login
     * test registers, so elsewhere it stays 0.
     */
    private int homeRefreshes;

    @Subscriber(tag = "tag_home_data_change")
    private void onHomeChange(BaseEvent event) {
        homeRefreshes++;
    }

    @After
    public void noCarrier() {
        // The carrier token is static, so without this reset a token set by one test would steer
        // the next test's one-key attempt at launch.
        UMVerifyHelper.setCarrierToken(null);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void oneKeyWithoutCarrierFallsBackToTheForm() {
        // No token was set, so getLoginToken answers onTokenFailed with code 600011 and the screen
        // is expected to stay open on the form.
        LoginActivity activity = start(LoginActivity.class);
        assertEquals("一键登录失败已切换到其他登录方式", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void oneKeyTokenLogsItsPhoneIn() {
        // A non-null token makes getLoginToken answer code 600000; this one is expected to sign in
        // 13800000000 and close the screen.
        UMVerifyHelper.setCarrierToken("demo-token");
        assertTrue(start(LoginActivity.class).isFinishing());
        assertTrue(AppPreferences.getUserInfo(app()).contains("13800000000"));
    }

    @Test
    public void oneKeyRefusalsAndTheFixedCodeOnlyAfterAToken() {
        UMVerifyHelper.setCarrierToken("unknown-token");
        assertFalse(start(LoginActivity.class).isFinishing());
        assertEquals("一键登录失败", toast());
        // This token is expected to belong to a frozen account, reported as an AlertDialog rather
        // than a toast.
        UMVerifyHelper.setCarrierToken("frozen-token");
        start(LoginActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // With the token cleared, the form path is checked: there 111111 is refused as a wrong
        // code and no user is stored.
        UMVerifyHelper.setCarrierToken(null);
        LoginActivity form = start(LoginActivity.class);
        login(form, true, "13800000000", "111111");
        assertEquals("验证码错误", toast());
        assertFalse(MyApp.hasUserInfo());
    }

    @Test
    public void sendCodeMakesACodeAndCountsDown() {
        LoginActivity activity = start(LoginActivity.class);
        TextView send = activity.findViewById(R.id.send_code);
        click(send);
        assertEquals(activity.getString(R.string.hint_phone), toast());
        // The code is read back from what the server issued for that phone and must be exactly six
        // digits.
        assertTrue(sendCode(activity, "13700000000").matches("\\d{6}"));
        clock.triggerActions();
        idle();
        assertEquals("(60)", send.getText().toString());
        assertFalse(send.isClickable());
        // Worked count: the label reads (60) at the start and (2) 58 s later, one step per second.
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        idle();
        assertEquals("(2)", send.getText().toString());
        // At 59 s the countdown is over: the original label and clickability return, so (1) is not
        // showing at that point.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals(activity.getString(R.string.get_code), send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void loginWithTheSmsCodeStoresUserRefreshesHomeAndCloses() {
        // Registered before any attempt; the wrong code first shows that a failed login posts no
        // home-change event, so exactly 1 is expected after success.
        EventBus.getDefault().register(this);
        LoginActivity activity = start(LoginActivity.class);
        login(activity, true, "13800000000", "000000");
        assertEquals("验证码错误", toast());
        login(activity, true, "13800000000", sendCode(activity, "13800000000"));
        assertTrue(MyApp.hasUserInfo());
        assertTrue(AppPreferences.getUserInfo(app()).contains("小明"));
        assertEquals(1, homeRefreshes);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void frozenAccountDialogLeadsToTheAppeal() {
        LoginActivity activity = start(LoginActivity.class);
        // 13900000000 is expected to be frozen: even its correct code stores no user and brings up
        // the frozen dialog.
        login(activity, true, "13900000000", sendCode(activity, "13900000000"));
        assertFalse(MyApp.hasUserInfo());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(AccountAppealActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formChecksAgreementThenPhoneThenCode() {
        LoginActivity activity = start(LoginActivity.class);
        // Each call fills one more field so the next check is reached: agreement first, then empty
        // phone, then empty code.
        login(activity, false, "", "");
        assertEquals("请阅读并同意用户协议|隐私条款", toast());
        login(activity, true, "", "");
        assertEquals(activity.getString(R.string.hint_phone), toast());
        login(activity, true, "13800000000", "");
        assertEquals(activity.getString(R.string.hint_code), toast());
    }

    @Test
    public void agreementsOpenTheServersPages() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity.findViewById(R.id.deal_tv));
        // Both agreement links open H5Activity with a URL built on the server's base URL.
        assertEquals(server.baseUrl() + "/api/Agreement/yhxy", h5Url());
        click(activity.findViewById(R.id.deal_tv1));
        assertEquals(server.baseUrl() + "/api/Agreement/index", h5Url());
    }

    @Test
    public void appealSendsItsTextAndCloses() {
        AccountAppealActivity activity = start(AccountAppealActivity.class);
        click(activity.findViewById(R.id.bt_submit));
        assertEquals("请输入申诉内容", toast());
        assertTrue(server.appeals().isEmpty());
        set(activity, R.id.et_content, "我没有违规");
        click(activity.findViewById(R.id.bt_submit));
        assertEquals("提交成功", toast());
        assertEquals("[我没有违规]", server.appeals().toString());
        assertTrue(activity.isFinishing());
    }

    /**
     * Lets a test use the real code without knowing it in advance: fill the phone, tap send, then
     * read the code the server keeps for that phone.
     */
    private static String sendCode(LoginActivity activity, String phone) {
        set(activity, R.id.login_phone, phone);
        click(activity.findViewById(R.id.send_code));
        return server.lastCode(phone);
    }

    private static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String h5Url() {
        Intent intent = nextStarted();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /**
     * Sets every input on each call, so an empty string clears what an earlier call typed and the
     * checkbox state is always explicit.
     */
    private static void login(LoginActivity activity, boolean agreed, String phone, String code) {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(agreed);
        set(activity, R.id.login_phone, phone);
        set(activity, R.id.edit_code, code);
        click(activity.findViewById(R.id.btn_login));
    }
}
