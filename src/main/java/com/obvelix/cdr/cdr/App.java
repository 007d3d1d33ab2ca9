package com.obvelix.cdr.cdr;

import android.app.Application;

/**
 * Hands the app's context to OssManager and ReadRecordUtil.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
