/*
 * Checks the home tab of MainActivity against the StubServer seed data: the city and hint header,
 * a banner of three ads whose taps open a web page, a job or nothing, and a job list paged ten at
 * a time. The list ends on the short fourth page, reloads page one on the "tag_home_data_change"
 * event, and asks for the same page again after a failed load. It also covers the class strip, the
 * search screen and H5Activity. Helpers start screens, read adapter data and wait out delayed
 * main-looper work.
 */
package com.obvotix.xianzhi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotix.xianzhi.mvp.event.BaseEvent;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.ui.activity.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import java.time.Duration;
import server.StubServer;

/** Tall screen: the scroller stand-in is a plain LinearLayout; the list needs room below the banner. */
@Config(qualifiers = "h1000dp")
public class HomeTest extends AppTestSupport {
    @Test
    public void homeShowsLocationHintBannerAndClasses() {
        // The city is written with commit() before the screen starts, so the home header reads it
        // on its first show.
        app().getSharedPreferences("xianzhi", 0).edit().putString("location", "上海市").commit();
        View home = home();
        assertEquals("上海市", text(home, R.id.tv_home_select_city));
        assertEquals("好兼职，马上找", text(home, R.id.tv_hint));
        // getRealCount counts the ads themselves, not the extra pages a looping banner adds around
        // them.
        assertEquals(3, ((Banner) home.findViewById(R.id.home_banner)).getRealCount());
        assertEquals("线上兼职", text(((ViewGroup) home.findViewById(R.id.recyclerview_class)).getChildAt(1), R.id.tvClassName));
    }

    @Test
    public void bannerTapOpensWebPageOrJobOrNothing() {
        Banner banner = home().findViewById(R.id.home_banner);
        tapAd(banner, 1); // the looping banner's first ad sits at 1
        Intent web = opened(H5Activity.class);
        assertEquals(server.baseUrl() + "/api/Agreement/index", web.getStringExtra("url"));
        assertEquals("隐私条款", web.getStringExtra("title"));
        tapAd(banner, 2);
        // The second ad points to a job, so its id travels as the "jobid" extra.
        assertEquals("3", opened(JobDetailActivity.class).getStringExtra("jobid"));
        tapAd(banner, 3);
        // The third ad has no target, so a tap starts no activity at all.
        assertNull(nextStarted());
    }

    @Test
    public void homeListAppendsPagesEndsOnShortPageAndRefreshesOnEvent() {
        View home = home();
        SmartRefreshLayout layout = home.findViewById(R.id.refreshLayout);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // The seed has 24 jobs: pages of 10, 10 and 4, so the fourth load-more is refused.
        assertEquals(10, jobs(list).size());
        click(list.getChildAt(0));
        assertEquals("1", opened(JobDetailActivity.class).getStringExtra("jobid"));
        assertTrue(more(layout));
        assertEquals(20, jobs(list).size());
        assertTrue(more(layout));
        assertEquals(24, jobs(list).size());
        assertFalse(more(layout)); // no more data
        EventBus.getDefault().post(new BaseEvent(), "tag_home_data_change");
        settle();
        assertEquals(10, jobs(list).size()); // replaced by page one
        assertTrue(more(layout)); // more data again
    }

    @Test
    public void failedLoadMoreShowsMessageAndAsksTheSamePageAgain() {
        View home = home();
        // The server is restarted on the same port because the app's base URL was fixed to it when
        // the class started.
        int port = server.port();
        server.stop();
        more(home.findViewById(R.id.refreshLayout));
        assertEquals("网络异常，请稍后重试", toast());
        server = StubServer.start(port);
        more(home.findViewById(R.id.refreshLayout));
        // Index 10 is the first job of page two, so the retry asked for page two again rather than
        // skipping to page three.
        assertEquals("快递分拣员", jobs(home.findViewById(R.id.recyclerview)).get(10).getTitle());
    }

    @Test
    public void classStripOpensClassPageThatListsItsJobs() {
        click(((ViewGroup) home().findViewById(R.id.recyclerview_class)).getChildAt(1));
        Intent intent = opened(JobClassActivity.class);
        assertEquals("2", intent.getStringExtra("classid"));
        JobClassActivity page = start(JobClassActivity.class, intent);
        assertEquals("线上兼职", text(page, R.id.toolbar_title));
        // Eight jobs, fewer than a page, so the class page has no more data and load-more is
        // refused.
        assertEquals(8, jobs(page.findViewById(R.id.recyclerview)).size());
        assertFalse(more(page.findViewById(R.id.refreshLayout)));
    }

    @Test
    public void toolbarArrowClosesTheScreen() {
        JobClassActivity page = start(JobClassActivity.class, new Intent().putExtra("classid", "2"));
        click(page.findViewById(R.id.toolbar_image_left));
        assertTrue(page.isFinishing());
    }

    @Test
    public void searchListsKeywordJobsRefusesEmptyKeywordAndSearchesTags() {
        click(home().findViewById(R.id.tv_search));
        SearchActivity page = start(SearchActivity.class, opened(SearchActivity.class));
        TextView keyword = page.findViewById(R.id.et_keyword);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        keyword.setText("客服");
        click(page.findViewById(R.id.tv_search_go));
        assertEquals("在线客服", jobs(list).get(0).getTitle());
        keyword.setText("  ");
        click(page.findViewById(R.id.tv_search_go));
        assertEquals("请输入搜索关键词", toast());
        click(((ViewGroup) page.findViewById(R.id.recyclerview_type)).getChildAt(0));
        settle();
        assertEquals("日结兼职", keyword.getText().toString());
        assertEquals(10, jobs(list).size());
    }

    @Test
    public void pullUpBeforeAnySearchEndsTheLoadMore() {
        click(home().findViewById(R.id.tv_search));
        SearchActivity page = start(SearchActivity.class, opened(SearchActivity.class));
        SmartRefreshLayout layout = page.findViewById(R.id.refreshLayout);
        assertTrue(more(layout));
        // RefreshState.None right after a load-more started means the screen finished it at once,
        // with no keyword to search.
        assertEquals(RefreshState.None, layout.getState()); // ended
        assertTrue(jobs(page.findViewById(R.id.recyclerview)).isEmpty()); // nothing asked
    }

    @Test
    public void webPageShowsTitleLoadsUrlFollowsProgressAndGoesBack() {
        String url = server.baseUrl() + "/api/Agreement/index";
        H5Activity page = start(H5Activity.class, new Intent().putExtra("url", url).putExtra("title", "隐私条款"));
        assertEquals("隐私条款", text(page, R.id.toolbar_title));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_fl)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Progress is driven by hand through the chrome client, since nothing loads a real page
        // here; at 100 the bar hides.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.web_progress).getVisibility());
        click(page.findViewById(R.id.toolbar_image_left));
        assertTrue(page.isFinishing());
    }

    private static View home() {
        MainActivity main = start(MainActivity.class);
        settle();
        // "f0" is the tag a ViewPager2 FragmentStateAdapter gives the fragment of item id 0.
        return main.getSupportFragmentManager().findFragmentByTag("f0").getView(); // the pager's first page
    }

    @SuppressWarnings("unchecked")
    private static void tapAd(Banner banner, int position) {
        // A holder is created and bound by hand at the given adapter position, which attaches that
        // ad's click handler without scrolling the banner.
        RecyclerView.ViewHolder holder = banner.getAdapter().onCreateViewHolder(banner, 0);
        ((RecyclerView.Adapter) banner.getAdapter()).onBindViewHolder(holder, position);
        click(holder.itemView);
    }

    private static Intent opened(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<JobListBean> jobs(RecyclerView list) {
        // getData returns the adapter's list, so its size and order are what the screen shows.
        return ((BaseQuickAdapter<JobListBean, ?>) list.getAdapter()).getData();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean more(SmartRefreshLayout layout) {
        // autoLoadMore returns false when the layout refuses, for example after no-more-data has
        // been set.
        boolean asked = layout.autoLoadMore();
        settle();
        return asked;
    }

    private static void settle() {
        // Three seconds of main-looper time runs tasks posted with a delay, which idle() alone
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
