/*
 * Checks the job list tab of MainActivity against StubServer: paging of all jobs, a class filter
 * chosen from classPopup, the newest-first sort, the search bar and a class with no jobs. openTab
 * picks the second tab and keeps the JobListFragment and its view, which every helper reads.
 * loadMore and settle follow the home tests, and arrow() tells the up and down mipmaps apart by
 * the resource the drawable was created from.
 */
package com.obvotix.xianzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.app.util.GsonUtils;
import com.obvotix.xianzhi.app.widget.LabelsView;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;
import com.obvotix.xianzhi.mvp.ui.activity.JobDetailActivity;
import com.obvotix.xianzhi.mvp.ui.activity.MainActivity;
import com.obvotix.xianzhi.mvp.ui.activity.SearchActivity;
import com.obvotix.xianzhi.mvp.ui.fragment.JobListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import server.StubServer;

public class JobListFragmentTest extends AppTestSupport {
    private JobListFragment fragment;
    private View root;

    private void openTab() {
        MainActivity activity = start(MainActivity.class);
        // Child 1 of the tab layout is the second tab, the one that shows JobListFragment.
        click(((ViewGroup) activity.findViewById(R.id.commontabLayout)).getChildAt(1));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobListFragment) fragment = (JobListFragment) f;
        }
        root = fragment.getView();
    }

    private RecyclerView list() {
        return root.findViewById(R.id.recyclerview);
    }

    private String ids() {
        StringBuilder ids = new StringBuilder();
        for (Object job : ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData()) {
            // A comma goes before every id except the first, e.g. "1,2,3".
            ids.append(ids.length() > 0 ? "," : "").append(((JobListBean) job).getId());
        }
        return ids.toString();
    }

    /** false when the layout has no more data to load. */
    private boolean loadMore() {
        boolean started = ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        return started;
    }

    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    private int arrow() {
        // The resource id the drawable came from is the only way to tell the up and down arrows
        // apart.
        return shadowOf(((ImageView) root.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId();
    }

    private LabelsView openPopup() {
        click(root.findViewById(R.id.ll_type));
        // classPopup is read straight from the fragment, so its visibility can be checked without
        // hunting for the popup window.
        assertTrue(fragment.classPopup.isShowing());
        return fragment.classPopup.findViewById(R.id.labels);
    }

    @Test
    public void firstShowPagesAllJobsAndTapOpensDetail() {
        openTab();
        assertEquals("1,2,3,4,5,6,7,8,9,10", ids());
        assertTrue(loadMore());
        assertTrue(loadMore());
        assertEquals(24, list().getAdapter().getItemCount());
        // 10 + 10 + 4 = 24 jobs, so the short third page marks the end and a fourth load is
        // refused.
        assertFalse(loadMore());
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals("1,2,3,4,5,6,7,8,9,10", ids());
        assertTrue(loadMore());
        click(list().findViewHolderForAdapterPosition(2).itemView);
        Intent started = nextStarted();
        assertEquals(JobDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("jobid"));
    }

    @Test
    public void popupPicksClassKeptByLoadMoreAndPreselectedOnReopen() {
        openTab();
        LabelsView labels = openPopup();
        assertEquals(R.mipmap.up_black_s, arrow());
        assertEquals(4, labels.getChildCount());
        int[] anchor = new int[2], popup = new int[2];
        View bar = root.findViewById(R.id.ll_job_class);
        bar.getLocationOnScreen(anchor);
        labels.getLocationOnScreen(popup);
        // The popup's top sits exactly at the bottom edge of the class bar.
        assertEquals(anchor[1] + bar.getHeight(), popup[1]);
        assertEquals("线上兼职", text(labels.getChildAt(1)));
        assertFalse(labels.getChildAt(0).isSelected());
        click(labels.getChildAt(0));
        assertFalse(fragment.classPopup.isShowing());
        assertEquals(R.mipmap.down_black_s, arrow());
        assertEquals("日结兼职", text(root.findViewById(R.id.tv_type)));
        // Choosing the first class filters the list to its ten jobs.
        assertEquals("1,4,6,7,11,14,15,19,22,23", ids());
        assertTrue(loadMore());
        // Load-more starts but adds nothing, so the count stays at 10 and the next load is
        // refused.
        assertEquals(10, list().getAdapter().getItemCount());
        assertFalse(loadMore());
        labels = openPopup();
        // Reopening the popup marks the class chosen before, and only that one.
        assertTrue(labels.getChildAt(0).isSelected());
        assertFalse(labels.getChildAt(1).isSelected());
        fragment.classPopup.dismiss();
        idle();
        assertEquals(R.mipmap.down_black_s, arrow());
    }

    @Test
    public void newestClearsClassAndSortsNewestFirstAcrossPages() {
        openTab();
        click(openPopup().getChildAt(2));
        click(root.findViewById(R.id.ll_new));
        assertEquals("选择分类", text(root.findViewById(R.id.tv_type)));
        // Newest-first order comes from the server, and page two continues that order rather than
        // restarting it.
        assertEquals("24,11,16,21,6,14,4,19,8,23", ids());
        loadMore();
        assertEquals("24,11,16,21,6,14,4,19,8,23,2,15,9,1,7,13,3,18,12,20", ids());
        assertFalse(openPopup().getChildAt(2).isSelected());
    }

    @Test
    public void searchBarOpensSearch() {
        openTab();
        click(root.findViewById(R.id.rl_search_top));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void classWithoutJobsShowsEmptyViewAndFailedLoadMoreAsksSamePageAgain() {
        openTab();
        int port = server.port();
        server.stop();
        // The request fails, yet the layout still starts a load, so loadMore returns true.
        assertTrue(loadMore());
        assertEquals("网络异常，请稍后重试", toast());
        server = StubServer.start(port);
        loadMore();
        // Twenty ids show the retry asked for page two, not page three.
        assertEquals("1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20", ids());
        // A fifth class, with only a title, is added to the shared config and shows up as label 4.
        MyApp.getConfig().getClassX().add(GsonUtils.fromJson("{\"title\":\"无此分类\"}", ConfigBean.ClassBean.class));
        click(openPopup().getChildAt(4));
        assertEquals("", ids());
        // An empty result leaves the list blank and shows the tv_info empty view.
        assertTrue(root.findViewById(R.id.tv_info).isShown());
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
