/*
 * Checks that the main screen fetches the server config at launch, builds four titled tabs whose
 * taps switch the ViewPager2 page, and that a second back press closes it.
 */
package com.obvotix.xianzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.mvp.ui.activity.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestSupport {
    @Test
    public void launchLoadsConfigAndShowsFourTabsThatSwitchPages() {
        MainActivity activity = start(MainActivity.class);
        // The share title comes from the config the server returns, so this shows the config was
        // loaded.
        assertEquals("好兼职，马上找", MyApp.getConfig().getShare_title());
        ViewGroup tabs = activity.findViewById(R.id.commontabLayout);
        String[] titles = {"首页", "职位", "消息", "我的"};
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], findText(tabs.getChildAt(i)));
        }
        ViewPager2 pager = activity.findViewById(R.id.main_vp);
        click(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void secondBackWithinTwoSecondsFinishesEveryScreen() {
        MainActivity activity = start(MainActivity.class);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("再按一次退出程序", toast());
        assertFalse(activity.isFinishing());
        // The clock is not advanced between presses, so the second one falls inside the two-second
        // window and finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches only the tab's direct children and returns the first TextView's text, or null when
     * there is none.
     */
    private static String findText(android.view.View tab) {
        ViewGroup group = (ViewGroup) tab;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }
}
