package com.nordalix.multiscreenvideoplayer;

import android.app.Application;

/**
 * Creates the app-open ad manager when the app starts.
 */
public class NIKTECHO_Application extends Application {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
