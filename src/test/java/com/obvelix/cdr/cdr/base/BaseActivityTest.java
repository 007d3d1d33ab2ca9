/*
 * Robolectric tests of BaseActivity's ad and permission handling. Probe is a minimal BaseActivity
 * on the about-us layout that counts onAdClosed calls, and DialogCloses is an EventBus subscriber
 * that counts AdDialogCloseEvent posts. The tests check three things: starting MainActivity closes
 * its dialog ad exactly once, an AdCloseEvent on the default bus reaches only the activity that
 * called showAd, and PermissionManager requests only permissions not yet granted.
 */
package com.obvelix.cdr.cdr.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.obvelix.cdr.cdr.R;
import com.obvelix.cdr.cdr.TestSupport;
import com.obvelix.cdr.cdr.activity.MainActivity;
import com.obvelix.cdr.cdr.ad.AdCloseEvent;
import com.obvelix.cdr.cdr.ad.AdDialogCloseEvent;
import com.obvelix.cdr.cdr.manager.PermissionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Probe extends BaseActivity {
        int adClosed;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_about_us;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void onAdClosed() {
            adClosed++;
        }
    }

    public static class DialogCloses {
        int count;

        @Subscribe
        public void on(AdDialogCloseEvent event) {
            count++;
        }
    }

    @Test
    public void theStartsDialogAdClosesForMainActivity() throws Exception {
        DialogCloses closes = new DialogCloses();
        EventBus.getDefault().register(closes);
        MainActivity activity = TestSupport.startMain();
        // Unregistering before asserting keeps later posts on the shared default bus out of the
        // count. The count covers the whole of startMain, which has already waited for the home
        // lists.
        EventBus.getDefault().unregister(closes);
        assertEquals(1, closes.count);
        assertFalse(activity.waitingForDialogClose);
    }

    @Test
    public void anAdsCloseReachesOnlyTheActivityThatAskedOnce() {
        Probe asker = Robolectric.buildActivity(Probe.class).setup().get();
        Probe other = Robolectric.buildActivity(Probe.class).setup().get();
        asker.showAd();
        // Runs anything showAd posted to the main looper before the close event is posted by hand.
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().post(new AdCloseEvent());
        assertEquals(1, asker.adClosed);
        assertEquals(0, other.adClosed);
    }

    @Test
    public void thePermissionRequestAsksOnlyForWhatIsNotGranted() {
        Probe activity = Robolectric.buildActivity(Probe.class).setup().get();
        // Only writing storage is granted, so the first request must name reading alone. Grants
        // are application-wide, so the second activity below already has writing as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionManager.get().requestPermissionIfNecessary(activity);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        Probe granted = Robolectric.buildActivity(Probe.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionManager.get().requestPermissionIfNecessary(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
