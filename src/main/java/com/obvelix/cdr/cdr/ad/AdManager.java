/*
 * A lazily created singleton that holds one Activity and routes every ad call to AdNetwork with
 * it. setActivity must therefore come before initSdk or any show call, and after destroy those
 * calls fail until an activity is set again. Close callbacks become posts on the default EventBus.
 */
package com.obvelix.cdr.cdr.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import standin.AdNetwork;

/**
 * The app's one door to the ad network. It posts AdCloseEvent or AdDialogCloseEvent when an ad
 * it showed closes.
 */
public class AdManager {

    private static AdManager instance;

    private Activity activity;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initSdk() {
        AdNetwork.init(activity.getApplicationContext());
    }

    public void showBanner(ViewGroup container) {
        // Clearing the container first keeps repeated calls from stacking banners.
        container.removeAllViews();
        container.addView(AdNetwork.createBanner(activity));
    }

    public void showDialogAd() {
        AdNetwork.show(activity, () -> EventBus.getDefault().post(new AdDialogCloseEvent()));
    }

    public void showAd() {
        AdNetwork.show(activity, () -> EventBus.getDefault().post(new AdCloseEvent()));
    }

    public void destroy() {
        activity = null;
    }
}
