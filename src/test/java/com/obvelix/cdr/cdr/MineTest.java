package com.obvelix.cdr.cdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvelix.cdr.cdr.activity.AboutUsActivity;
import com.obvelix.cdr.cdr.activity.FeedbackActivity;
import com.obvelix.cdr.cdr.activity.MainActivity;
import com.obvelix.cdr.cdr.adapter.FragmentTabPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineIconsOpenFeedbackAndAbout() throws Exception {
        MainActivity activity = TestSupport.startMain();
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        Class<?>[] screens = {FeedbackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < 2; i++) {
            TestSupport.tapRow(((FragmentTabPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.recyclerMine), i);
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
