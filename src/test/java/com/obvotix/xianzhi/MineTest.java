/*
 * Tests the Mine tab, index 3 of the main screen, and the screens it opens, as a guest and as user
 * 13800000000 signed in through login. Data is changed through the UI or straight through the
 * app's Retrofit Api with that user's token. The tab is then left and shown again with reshow so
 * the reloaded values can be read. open taps an entry, checks the recorded intent and starts that
 * screen with it; texts and stored flatten view text and the server-side profile into pipe-joined
 * strings for one-line assertions.
 */
package com.obvotix.xianzhi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.mvp.event.BaseEvent;
import com.obvotix.xianzhi.mvp.model.api.Api;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;
import com.obvotix.xianzhi.mvp.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MineTest extends AppTestSupport {
    /**
     * Header name, description and the two counters, in the order texts reads them.
     */
    private static final int NAME = R.id.tvMineName, DESC = R.id.tvMineDesc, NUMS = R.id.tvCollectNum, NUM2 = R.id.tvContactNum;
    /**
     * Home-change events received while registered; only the logout test registers.
     */
    private int posts;

    @Test
    public void guestSeesPlaceholdersAndLoginForAllButAboutAndCooperation() {
        MainActivity a = mine();
        assertEquals("游客||0|0", texts(a, NAME, DESC, NUMS, NUM2));
        // A guest's tap on any of these entries starts LoginActivity instead of the screen.
        for (int id : new int[]{R.id.llMyCollect, R.id.llMyContact, R.id.mineFeedback, R.id.mineJobInfo, R.id.mineSetting, R.id.rlMineHead}) {
            assertEquals(LoginActivity.class.getName(), opened(a, id).getComponent().getClassName());
        }
        assertTrue(texts(open(a, R.id.mineAboutUs, AboutUsActivity.class), R.id.tv_content).startsWith("先知兼职\n版本 1.0"));
        assertTrue(texts(open(a, R.id.mineCompany, CooperationActivity.class), R.id.tv_content).contains("hezuo@"));
    }

    @Test
    public void userSeesCountsAgainOnReturnAndToolbarFades() {
        String token = login("13800000000").getToken();
        MainActivity a = mine();
        assertEquals("小明|周末有空，认真负责|0|0", texts(a, NAME, DESC, NUMS, NUM2));
        // Collect and contact go through the Api, not the UI, so the counters read 1|1 only after
        // reshow reloads the page.
        api().collectJob(token, "3").blockingFirst();
        api().getJobContact(token, "2").blockingFirst();
        assertEquals("1|1", texts(reshow(a), NUMS, NUM2));
        View nsv = a.findViewById(R.id.nsvMine);
        nsv.scrollTo(0, ArmsUtils.dip2px(a, 30));
        View bar = ((View) nsv.getParent()).findViewById(R.id.toolbar);
        // Alpha runs 0 to 255, so 127.5 ± 0.5 accepts 127 or 128: the toolbar is half opaque after
        // a 30 dp scroll.
        assertEquals(127.5f, ((ColorDrawable) bar.getBackground()).getAlpha(), 0.5f);
    }

    @Test
    public void resumeNeedsAgeThenSavesAllFields() {
        String token = login("13800000000").getToken();
        MainActivity a = mine();
        JobInfoActivity j = open(a, R.id.mineJobInfo, JobInfoActivity.class);
        assertTrue(((RadioButton) j.findViewById(R.id.rb_man)).isChecked());
        assertEquals("20|城市大学", texts(j, R.id.et_age, R.id.et_school));
        // An empty age is refused, and submit asserts the screen stays open.
        submit(j, R.id.et_age, "");
        assertEquals("年龄不能为空！", toast());
        // Choosing rb_men is what makes the stored sex 2 below.
        click(j.findViewById(R.id.rb_men));
        ((EditText) j.findViewById(R.id.et_desc)).setText("会做饭");
        submit(j, R.id.et_age, "21");
        assertEquals("保存成功", toast());
        assertEquals("小明|2|21|城市大学|会做饭", stored(token));
        assertEquals("会做饭", texts(reshow(a), DESC));
    }

    @Test
    public void headRowSavesNameOnly() {
        String token = login("13800000000").getToken();
        MainActivity a = mine();
        UserInfoActivity s = open(a, R.id.rlMineHead, UserInfoActivity.class);
        assertEquals("小明", texts(s, R.id.et_content));
        // Only the name changes; sex, age, school and introduction keep their earlier values.
        submit(s, R.id.et_content, "大明");
        assertEquals("大明|1|20|城市大学|周末有空，认真负责", stored(token));
        assertEquals("大明", texts(reshow(a), NAME));
    }

    @Test
    public void collectedJobsOpenDetailNoContactsShowsEmptyView() {
        api().collectJob(login("13800000000").getToken(), "3").blockingFirst();
        MainActivity a = mine();
        RecyclerView list = open(a, R.id.llMyCollect, CollectActivity.class).findViewById(R.id.recyclerview);
        assertEquals("小学数学家教", texts(list.getChildAt(0), R.id.tvJobName));
        click(list.getChildAt(0));
        assertEquals("3", nextStarted().getStringExtra("jobid"));
        list = open(a, R.id.llMyContact, ContactActivity.class).findViewById(R.id.recyclerview);
        // With no contacts, the list's first child is its empty view.
        assertEquals("暂无数据", texts(list.getChildAt(0), R.id.tv_info));
    }

    @Test
    public void feedbackReachesServerBlankSendsNothing() {
        login("13800000000");
        FeedbackActivity f = open(mine(), R.id.mineFeedback, FeedbackActivity.class);
        // A single space is blank once trimmed: nothing is sent and the screen stays open.
        submit(f, R.id.et_content, " ");
        assertTrue(server.feedback().isEmpty());
        submit(f, R.id.et_content, "希望多些周末兼职");
        assertEquals("提交成功", toast());
        assertEquals("[希望多些周末兼职]", server.feedback().toString());
    }

    @Test
    public void logoutAfterConfirmThenGuest() throws InterruptedException {
        login("13800000000");
        MainActivity a = mine();
        ImageView head = a.findViewById(R.id.ivMineHead); // waits until the user's photo has replaced the default head
        // Image loading finishes asynchronously, so this polls for up to 20 s of real time;
        // without it the final default-head check could pass with the photo never loaded.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(head.getDrawable()).getCreatedFromResId() == R.mipmap.ic_default_head
                && System.currentTimeMillis() < end; idle()) Thread.sleep(50);
        SetActivity s = open(a, R.id.mineSetting, SetActivity.class);
        EventBus.getDefault().register(this);
        // The negative button closes the dialog and keeps the user signed in.
        logout(s, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(MyApp.hasUserInfo());
        logout(s, AlertDialog.BUTTON_POSITIVE);
        EventBus.getDefault().unregister(this);
        assertFalse(MyApp.hasUserInfo());
        assertEquals(1, posts);
        assertTrue(s.isFinishing());
        assertEquals("游客", texts(reshow(a), NAME));
        assertEquals(R.mipmap.ic_default_head, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Subscriber(tag = "tag_home_data_change")
    public void onHomeDataChange(BaseEvent event) {
        posts++;
    }

    /**
     * Idles after the button so its effects have run before the caller asserts.
     */
    private static void logout(Activity s, int button) {
        click(s.findViewById(R.id.tv_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static MainActivity mine() {
        return reshow(start(MainActivity.class));
    }

    /** Another tab, then Mine again. */
    private static MainActivity reshow(MainActivity a) {
        // Tab 0 then tab 3; the tests rely on this leave-and-return to reload the Mine data.
        for (int tab : new int[]{0, 3}) click(((ViewGroup) a.findViewById(R.id.commontabLayout)).getChildAt(tab));
        return a;
    }

    private static Intent opened(Activity a, int id) {
        click(a.findViewById(id));
        return nextStarted();
    }

    private static <T extends Activity> T open(Activity a, int id, Class<T> screen) {
        Intent intent = opened(a, id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Starts the screen with the recorded intent, so the extras the tap set reach it.
        return start(screen, intent);
    }

    /** Types s and submits: the screen closes unless s is blank. */
    private static void submit(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        click(a.findViewById(R.id.bt_submit));
        assertEquals(!s.trim().isEmpty(), a.isFinishing());
    }

    /**
     * Worked example: 游客, empty, 0, 0 build |游客||0|0 and substring(1) drops the leading bar; with
     * no ids, substring(1) of an empty string throws.
     */
    private static String texts(Object root, int... ids) {
        View v = root instanceof View ? (View) root : ((Activity) root).getWindow().getDecorView();
        String s = "";
        for (int id : ids) s += "|" + ((TextView) v.findViewById(id)).getText();
        return s.substring(1);
    }

    private static String stored(String token) {
        // Reads the profile back from the server, for example 小明|2|21|城市大学|会做饭 after the resume
        // test.
        UserBean.InfoBean i = api().getUserInfo(token).blockingFirst().getData().getInfo();
        return i.getName() + "|" + i.getSex() + "|" + i.getAge() + "|" + i.getSchool() + "|" + i.getIntroduce();
    }

    private static Api api() {
        return ArmsUtils.obtainAppComponentFromContext(app()).retrofit().create(Api.class);
    }
}
