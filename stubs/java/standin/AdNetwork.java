/*
 * Stand-in for the ad network's SDK, a service that is not rebuilt here: no network; its banner
 * is a plain placeholder view and its ads close at once, on the main thread.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdNetwork {

    public static void init(Context context) {
    }

    public static View createBanner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        return banner;
    }

    /**
     * Shows a dialog or full-screen ad, which closes at once: onClosed runs on the main thread.
     */
    public static void show(Activity activity, Runnable onClosed) {
        new Handler(Looper.getMainLooper()).post(onClosed);
    }
}
