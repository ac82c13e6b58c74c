/*
 * Checks the job detail screen and the contact screen against StubServer. Each test first loads
 * the shared config and clears the stored user, so it starts as a guest. Api calls made straight
 * to the server then log in, record a contact or read the collect and contact lists, and the test
 * compares them with what the screens show. Contact visibility depends on the job's is_login_copy,
 * is_copy and hxlxfs flags, and on whether a user is logged in. Copy actions are checked through
 * the clipboard, the chat app intent and the confirm dialog.
 */
package com.obvotix.xianzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.app.AppPreferences;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.mvp.model.api.Api;
import com.obvotix.xianzhi.mvp.ui.activity.JobContactActivity;
import com.obvotix.xianzhi.mvp.ui.activity.JobDetailActivity;
import com.obvotix.xianzhi.mvp.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class JobDetailTest extends AppTestSupport {
    private Api api;

    @Before
    public void config() {
        // Uses the app's own Retrofit, so these direct calls go to the same server the screens
        // use.
        api = ArmsUtils.obtainAppComponentFromContext(app()).retrofit().create(Api.class);
        // The config is loaded before any screen starts, since detail screens read it through
        // MyApp.
        MyApp.setConfig(api.getConfig().blockingFirst().getData());
        AppPreferences.clearUser(app());
    }

    private static JobDetailActivity detail(String id) {
        return start(JobDetailActivity.class, new Intent().putExtra("jobid", id));
    }

    private String firstContacted() {
        // The first item of page one is taken as the job contacted last, so the check depends on
        // the server listing newest first.
        return api.getContactList(AppPreferences.getToken(app()), 1).blockingFirst().getData().get(0).getId();
    }

    @Test
    public void detailShowsJobAndRelatedJobReloadsIt() {
        // A taller screen lets the related-job list lay out, so findViewHolderForAdapterPosition
        // finds its rows.
        RuntimeEnvironment.setQualifiers("h2000dp"); // the related list on screen
        JobDetailActivity a = detail("4");
        // Title, time, company and price are joined with spaces so a single assertion checks all
        // four header fields.
        assertEquals("商场促销员 发布时间：2024-03-10 08:15:00 万家商场 180/天", text(a, R.id.header_tv_title) + " "
                + text(a, R.id.header_tv_time) + " " + text(a, R.id.header_tv_company) + " " + text(a, R.id.header_tv_price));
        assertTrue(text(a, R.id.header_tv_detail).startsWith("商场促销员，工作地点：深圳。\n"));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerview_class)).getAdapter().getItemCount());
        RecyclerView love = a.findViewById(R.id.recyclerview);
        // Tapping a related job reloads this same screen with that job instead of starting a new
        // activity.
        assertEquals(5, love.getAdapter().getItemCount());
        click(love.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("化妆品导购", text(a, R.id.header_tv_title));
    }

    @Test
    public void contactShowsByLoginCopyFlagsAndType() {
        // guest: is_login_copy reveals, is_copy alone does not
        JobDetailActivity a = detail("2");
        assertEquals("微信：", text(a, R.id.header_tv_contact_title));
        assertEquals("******", text(a, R.id.header_tv_contact));
        assertEquals("******", text(detail("3"), R.id.header_tv_contact));
        a = detail("13");
        assertEquals(View.GONE, a.findViewById(R.id.header_tv_contact).getVisibility());
        assertEquals("保存", text(a, R.id.bt_copy)); // type 6: the QR image instead
        // Built by hand rather than with start() so the controller is kept and pause/resume can
        // imitate coming back after login.
        ActivityController<JobDetailActivity> back = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent(app(), JobDetailActivity.class).putExtra("jobid", "6")).setup();
        screens.add(back);
        idle();
        assertEquals("milktea_hr", text(back.get(), R.id.header_tv_contact));
        // user, back here after login: is_login_copy alone no longer reveals; is_copy or hxlxfs does
        login("13800000000");
        // Resuming reloads the detail with the token stored by login, which changes which contacts
        // are revealed.
        back.pause().resume();
        idle();
        assertEquals("******", text(back.get(), R.id.header_tv_contact));
        assertEquals("345678901", text(detail("3"), R.id.header_tv_contact));
        assertEquals("获取联系方式", text(detail("2"), R.id.bt_submit));
        // Asking for job 2's contact straight from the server records it as contacted, so a fresh
        // detail reveals it and the button changes its label.
        api.getJobContact(AppPreferences.getToken(app()), "2").blockingFirst();
        a = detail("2");
        assertEquals("kefu_wx01", text(a, R.id.header_tv_contact));
        assertEquals("查看联系方式", text(a, R.id.bt_submit));
    }

    @Test
    public void guestActionsOpenLogin() {
        JobDetailActivity a = detail("6");
        // Collect, complain, submit and copy each open LoginActivity for a guest.
        for (int id : new int[]{R.id.ll_collect, R.id.ll_complain, R.id.bt_submit, R.id.bt_copy}) {
            click(a.findViewById(id));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void collectTogglesOnServer() {
        String token = login("13800000000").getToken();
        JobDetailActivity a = detail("2");
        click(a.findViewById(R.id.ll_collect));
        assertEquals("已收藏", text(a, R.id.tv_postCollect));
        // The collect list is read from the server, so the toggle is shown to reach the server and
        // not only the label.
        assertEquals("2", api.getCollectList(token, 1).blockingFirst().getData().get(0).getId());
        click(a.findViewById(R.id.ll_collect));
        assertEquals("收藏", text(a, R.id.tv_postCollect));
        assertTrue(api.getCollectList(token, 1).blockingFirst().getData().isEmpty());
    }

    @Test
    public void getContactOpensContactScreenThenCopyOpensWeChat() {
        login("13800000000");
        JobDetailActivity a = detail("2");
        click(a.findViewById(R.id.bt_submit));
        assertEquals("kefu_wx01", text(a, R.id.header_tv_contact));
        assertEquals("2", firstContacted());
        Intent next = nextStarted();
        assertEquals(JobContactActivity.class.getName(), next.getComponent().getClassName());
        // Job id, contact type and contact are joined with slashes; type 1 goes with the WeChat
        // contact here.
        assertEquals("2/1/kefu_wx01", next.getStringExtra("jobid") + "/" + next.getIntExtra("contacttype", 0)
                + "/" + next.getStringExtra("contact"));
        click(a.findViewById(R.id.bt_copy));
        assertContacted("kefu_wx01", "weixin://");
    }

    @Test
    public void qrContactOfARelatedJobIsItsOwnNotTheLastShown() {
        RuntimeEnvironment.setQualifiers("h2000dp"); // the related list on screen
        login("13800000000");
        JobDetailActivity a = detail("18"); // is_copy 1: its QR shows
        // Position 2 of the related list is job 13, whose QR must replace job 18's.
        click(((RecyclerView) a.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(2).itemView);
        assertEquals("图书馆助理", text(a, R.id.header_tv_title)); // job 13, is_copy 0
        click(a.findViewById(R.id.bt_submit));
        assertEquals(server.baseUrl() + "/static/qrcode_13.png", nextStarted().getStringExtra("qrcode"));
    }

    @Test
    public void complainOpensChatWithUser() {
        login("13800000000");
        click(detail("5").findViewById(R.id.ll_complain));
        // The chat screen gets a Map under "clientInfo" that carries the user's phone and the job
        // id.
        Map<?, ?> info = (Map<?, ?>) nextStarted().getSerializableExtra("clientInfo");
        assertEquals("13800000000", info.get("tel"));
        assertEquals("5", info.get("jobId"));
    }

    @Test
    public void contactScreenCopiesOrSavesAndListsMoreJobs() {
        login("13800000000");
        JobContactActivity a = start(JobContactActivity.class, new Intent().putExtra("jobid", "3")
                .putExtra("contacttype", 2).putExtra("contact", "345678901"));
        assertEquals("报名成功 QQ： 复制QQ", text(a, R.id.toolbar_title) + " " + text(a, R.id.tv_contact_type) + " "
                + text(a, R.id.but_copy));
        click(a.findViewById(R.id.but_copy));
        assertEquals("3", firstContacted());
        assertContacted("345678901", "mqqwpa://im/chat?chat_type=wpa&uin=345678901");
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        // onLoadMore is called directly, with no gesture, and idle() then delivers page two.
        a.onLoadMore(a.findViewById(R.id.refresh_layout));
        idle();
        assertEquals(20, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("1", nextStarted().getStringExtra("jobid"));
        // Tapping a listed job opens its detail and closes the contact screen.
        assertTrue(a.isFinishing());
        a = start(JobContactActivity.class, new Intent().putExtra("jobid", "7").putExtra("contacttype", 6)
                .putExtra("qrcode", server.baseUrl() + "/static/qrcode_7.png"));
        click(a.findViewById(R.id.but_copy));
        // The toast text is passed as the failure message, so a failed check shows what was
        // actually shown.
        assertTrue(toast(), toast().startsWith("图片已保存到"));
    }

    private static void assertContacted(String copied, String chatApp) {
        // The contact must be on the clipboard before the chat app is opened.
        assertEquals(copied, app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(chatApp, nextStarted().getDataString());
        // After the chat app opens, a dialog asks for confirmation; its positive button opens the
        // same chat app again.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请确认已联系商家", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(chatApp, nextStarted().getDataString());
    }
}
