/*
 * Helpers shared by the Robolectric tests. startMain is the usual entry: it starts the local OSS
 * server on the port of the app's oss_endpoint string and builds MainActivity. It then calls
 * waitFor, which drains the main looper between sleeps, until both home lists have adapters. The
 * other helpers read the top bar's title, turn the main pager, tap list rows around forced layout
 * passes and take started-activity intents.
 */
package com.obvelix.cdr.cdr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvelix.cdr.cdr.activity.MainActivity;
import com.obvelix.cdr.cdr.adapter.FragmentTabPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.OssServer;

public class TestSupport {

    /** Starts the OSS stand-in on the port of the app's endpoint setting. */
    public static void startOss() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The server answers from the stubs/oss-bucket folder, a path relative to the working
        // directory of the test run. A second call in the same JVM does nothing.
        OssServer.start(Uri.parse(app.getString(R.string.oss_endpoint)).getPort(), new File("stubs/oss-bucket"));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of at least 20 ms each give the ten-second bound. The condition is checked
        // before each round, so one that already holds returns without idling.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    /** Taps row i of the list, with a layout pass before and after. */
    public static void tapRow(RecyclerView list, int i) {
        lay(list);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        lay(list);
    }

    private static void lay(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // measure(0, 0) passes unspecified specs, and the fixed 1080 by 4000 box makes
        // RecyclerView lay out rows. Without that, findViewHolderForAdapterPosition gives null for
        // a row that has no bound view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    /** Starts the app's main screen with the OSS stand-in running and waits for the home lists. */
    public static MainActivity startMain() throws Exception {
        startOss();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerHome2);
        RecyclerView cards = activity.findViewById(R.id.recyclerHome3);
        waitFor(() -> list.getAdapter() != null && cards.getAdapter() != null);
        return activity;
    }

    /** Shows page i of the main screen and returns that page's view. */
    public static View page(MainActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(i);
        // Runs any work the page change posted before the page's view is read.
        ShadowLooper.idleMainLooper();
        return ((FragmentTabPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
