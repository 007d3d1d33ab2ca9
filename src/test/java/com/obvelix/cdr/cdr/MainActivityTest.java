/*
 * Robolectric tests of the app's screens. Each test builds an activity through setup, acts on its
 * views, then checks the views, Robolectric's latest toast or the application's queue of started
 * activities. MainActivity comes from TestSupport.startMain, which first starts the local OSS
 * server and then waits for the home lists. The feedback and about screens are built directly.
 */
package com.obvelix.cdr.cdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obvelix.cdr.cdr.activity.AboutUsActivity;
import com.obvelix.cdr.cdr.activity.FeedbackActivity;
import com.obvelix.cdr.cdr.activity.MainActivity;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithFourTabsJoinedToFourPagesAndNoSwiping() throws Exception {
        MainActivity activity = TestSupport.startMain();
        QMUITabSegment tabs = activity.findViewById(R.id.tab_segment);
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        String[] titles = {"首页", "素材", "佳作", "我的"};
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
        }
        tabs.selectTab(2);
        // Runs any work the tab selection left on the main looper before the pager's page is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        // A touch-down that the pager does not consume shows it ignores swipes. The obtain
        // arguments are down time 0, event time 0, the action, x 10, y 10 and meta state 0.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // Once setup has run, at least one view must have been added to the main ad container.
        assertTrue(((android.widget.FrameLayout) activity.findViewById(R.id.mainAdContainer)).getChildCount() > 0);
    }

    @Test
    public void mineIconsOpenFeedbackAndAbout() throws Exception {
        View mine = TestSupport.page(TestSupport.startMain(), 3);
        Class<?>[] screens = {FeedbackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < 2; i++) {
            TestSupport.tapRow(mine.findViewById(R.id.recyclerMine), i);
            // nextStarted takes the earliest started intent not yet read, so row 0 is matched to
            // FeedbackActivity and row 1 to AboutUsActivity.
            assertEquals(screens[i].getName(), TestSupport.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void feedbackSubmitThanksAndCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", TestSupport.title(activity));
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
    }
}
