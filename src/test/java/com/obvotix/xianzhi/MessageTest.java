/*
 * Exercises the message tab and the message detail screen against the server's message list.
 * openTab starts MainActivity, taps the third tab and keeps the MessageFragment's root view in
 * page, which adapter and row read, so every list test calls openTab first. Server state is
 * checked through the app's own Retrofit Api, and paging is driven by synthetic drags on the
 * SmartRefreshLayout followed by three seconds of looper time.
 */
package com.obvotix.xianzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.obvotix.xianzhi.mvp.model.api.Api;
import com.obvotix.xianzhi.mvp.model.entity.MessageBean;
import com.obvotix.xianzhi.mvp.ui.activity.MainActivity;
import com.obvotix.xianzhi.mvp.ui.activity.MessageDetailActivity;
import com.obvotix.xianzhi.mvp.ui.adapter.MessageAdapter;
import com.obvotix.xianzhi.mvp.ui.fragment.MessageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class MessageTest extends AppTestSupport {
    /**
     * Root view of the message fragment; null until openTab has run.
     */
    private View page;

    @Test
    public void tabShowsTitleAndFirstPageOfRows() {
        openTab();
        assertEquals("消息", text(page, R.id.toolbar_title));
        assertEquals(View.GONE, page.findViewById(R.id.toolbar_image_left).getVisibility());
        assertEquals(10, adapter().getData().size());
        View row = row(0);
        assertEquals("学生专场", text(row, R.id.tvMessageTitle));
        assertEquals("03-15", text(row, R.id.tvMessageTime));
        assertEquals("学生专场：感谢您的关注，详情请查看本消息。", text(row, R.id.tvMessageText).trim());
        // notice1 is the unread dot: VISIBLE while unread, INVISIBLE once read.
        assertEquals(View.VISIBLE, row.findViewById(R.id.notice1).getVisibility());
        assertEquals(View.INVISIBLE, row(7).findViewById(R.id.notice1).getVisibility()); // id 5, read
        assertEquals("暂无消息", text(adapter().getEmptyLayout(), R.id.tv_info)); // shown for an empty list
    }

    @Test
    public void rowTapMarksReadAndOpensDetail() {
        openTab();
        // Row 0 is message id 12; the tap hides its dot at once and passes the id as the msgid
        // extra.
        click(row(0));
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.notice1).getVisibility());
        Intent next = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("msgid"));
    }

    @Test
    public void detailShowsMessageAndServerKeepsItRead() {
        MessageDetailActivity detail = start(MessageDetailActivity.class, new Intent().putExtra("msgid", "4"));
        assertEquals("春季招聘会", text(detail, R.id.tv_title));
        assertEquals("2024-03-06 18:20", text(detail, R.id.tv_time));
        assertEquals("春季招聘会：感谢您的关注，详情请查看本消息。", text(detail, R.id.tv_content).trim());
        // Page 1 read straight from the server: id 4 sits at index 8 with status 1, so opening its
        // detail marked it read there.
        List<MessageBean> list = api().getMessageList(1).blockingFirst().getData();
        assertEquals("4", list.get(8).getId());
        assertEquals(1, list.get(8).getStatus());
        start(MessageDetailActivity.class, new Intent().putExtra("msgid", "99"));
        assertEquals("消息不存在", toast());
    }

    @Test
    public void loadMoreAppendsUntilShortPageAndRefreshReplaces() {
        openTab();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Scrolls to the last row so the list is at its end, where an upward drag pulls the
        // load-more footer.
        row(9);
        drag(refresh, -400);
        assertEquals(12, adapter().getData().size());
        // Page two adds two rows ending with id 1; this short page is what marks no more data.
        assertEquals("1", adapter().getData().get(11).getId());
        assertEquals(RefreshState.None, refresh.getState());
        assertFalse(refresh.autoLoadMore()); // the short page said no more
        // Marks message 12 read on the server only, so the refresh below must refetch for row 0 to
        // show status 1.
        api().getMessageInfo("12").blockingFirst();
        // Back to the top so the downward drag pulls the refresh header.
        row(0);
        drag(refresh, 400);
        assertEquals(10, adapter().getData().size());
        assertEquals(1, adapter().getData().get(0).getStatus());
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(refresh.autoLoadMore()); // a full page reset no-more
    }

    private void openTab() {
        MainActivity activity = start(MainActivity.class);
        click(((ViewGroup) activity.findViewById(R.id.commontabLayout)).getChildAt(2));
        page = messagePage(activity);
    }

    private static View messagePage(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        return null;
    }

    /**
     * Worked example for dy -400: DOWN at y 300, ten moves to 260, 220 … -100 at 16 ms steps, UP
     * at -100 after 200 ms; a negative dy drags upward.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        settle();
    }

    private static void settle() {
        // Advances the paused main looper by 3 s so refresh and load-more animations and their
        // finish callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static Api api() {
        return ArmsUtils.obtainAppComponentFromContext(app()).retrofit().create(Api.class);
    }

    private MessageAdapter adapter() {
        return (MessageAdapter) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so the scroll is
     * followed by idle before the lookup.
     */
    private View row(int position) {
        RecyclerView list = page.findViewById(R.id.recyclerview);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
