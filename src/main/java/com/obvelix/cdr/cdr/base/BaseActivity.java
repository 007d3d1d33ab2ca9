/*
 * Base for the app's activities. onCreate registers the activity with EventBus, switches the
 * window to a light status bar on API 23 and up, inflates getLayoutId(), binds views with
 * ButterKnife, then calls initData() before initView(). showAd() and showAdDialog() raise a
 * waiting flag and hand this activity to the AdManager singleton. The matching close event,
 * delivered on the main thread, clears the flag and calls onAdClosed() or onAdDialogClosed().
 * onDestroy() unregisters the activity and cancels any dialogs it holds.
 */
package com.obvelix.cdr.cdr.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.obvelix.cdr.cdr.R;
import com.obvelix.cdr.cdr.ad.AdCloseEvent;
import com.obvelix.cdr.cdr.ad.AdDialogCloseEvent;
import com.obvelix.cdr.cdr.ad.AdManager;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends QMUIActivity {

    private QMUIDialog loadingDialog;
    private QMUIDialog dialog;

    protected Activity activity;
    protected Context context;

    protected boolean waitingForAdClose = false;
    protected boolean waitingForDialogClose = false;

    protected abstract int getLayoutId();
    protected void initData(){}
    protected abstract void initView();

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Every registered BaseActivity receives the event, so only the one that asked for the ad,
        // with its flag set, runs the hook, and it does so once.
        if (waitingForAdClose) {
            waitingForAdClose = false;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (waitingForDialogClose) {
            waitingForDialogClose = false;
            onAdDialogClosed();
        }
    }

    protected void showAdDialog() {
        // The flag is raised before the ad is shown, so a close event that arrives quickly still
        // finds it set.
        waitingForDialogClose = true;
        AdManager am = AdManager.getInstance();
        am.setActivity(activity);
        am.showDialogAd();
    }

    protected void showAd() {
        waitingForAdClose = true;
        AdManager am = AdManager.getInstance();
        am.setActivity(activity);
        am.showAd();
    }

    protected void onAdClosed() {

    }

    protected void onAdDialogClosed() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Both fields are set before the layout and the init hooks run, so initData() and
        // initView() can use them.
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed activity from receiving further ad events.
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
