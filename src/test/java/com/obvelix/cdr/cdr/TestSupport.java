package com.obvelix.cdr.cdr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.OssServer;

public class TestSupport {

    /** Starts the OSS stand-in on the port of the app's endpoint setting. */
    public static void startOss() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        OssServer.start(Uri.parse(app.getString(R.string.oss_endpoint)).getPort(), new File("stubs/oss-bucket"));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
