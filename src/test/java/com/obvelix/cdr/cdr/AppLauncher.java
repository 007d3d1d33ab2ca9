/*
 * Starts the app through its launcher intent under Robolectric with the local OSS server running.
 * It waits for the network-fed parts of the home screen to fill, then prints the visible view tree
 * and renders it to a PNG. The fixed qualifiers give a 360 by 640 dp screen at xhdpi, which is 720
 * by 1280 pixels. Native graphics mode lets the draw produce real pixels.
 */
package com.obvelix.cdr.cdr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the app as the launcher does, with the OSS stand-in
 * running, prints what the screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The server starts first so that the home lists' background listings have something to
        // reach.
        TestSupport.startOss();
        // The activity is found from the manifest's launcher entry rather than named, so the same
        // path the launcher takes is exercised.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The third home list and the banner fill only after asynchronous loads, so both are
        // waited on before printing. The banner's first child is taken as its pager, and the image
        // on its first page must be set.
        TestSupport.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.recyclerHome3)).getChildCount() > 0);
        ViewGroup bannerPager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.waitFor(() -> ((ImageView) bannerPager.getChildAt(0)).getDrawable() != null);
        print(decor, "");
        // The bitmap matches the decor view's laid-out size, and the PNG goes to target relative
        // to the working directory.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view with no visible area on screen is skipped together with all its children.
        if (!view.getGlobalVisibleRect(new Rect())) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A tab segment's labels are read from its tabs and printed in brackets after its name.
        if (view instanceof QMUITabSegment) {
            for (int i = 0; i < ((QMUITabSegment) view).getTabCount(); i++) {
                text += " [" + ((QMUITabSegment) view).getTab(i).getText() + "]";
            }
        }
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
