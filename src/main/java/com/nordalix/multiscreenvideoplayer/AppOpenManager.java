/*
 * Keeps at most one loaded app-open ad and shows it over the most recently started activity
 * whenever the whole process comes back to the foreground. The activity callbacks record that
 * activity in currentActivity. The process-wide ON_START then shows the held ad, or starts a load
 * if there is no ad or no activity yet. Dismissing a shown ad clears it and loads the next one, so
 * each later return to the foreground has a fresh ad to show.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground, over the current activity.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application myApplication;
    /**
     * Set only by a successful load and cleared only on dismissal; it is package-visible so tests
     * can read it.
     */
    AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        // Before ProcessLifecycleOwner's callbacks, so the activity is known at ON_START.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Only success is handled. A failed load leaves appOpenAd as it was, so the next ON_START
     * tries the load again.
     */
    private void fetchAd() {
        AppOpenAd.load(myApplication, myApplication.getString(R.string.admob_app_open_id),
                ConsentSDK.getAdRequest(myApplication), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    // Reached through AppOpenManager_LifecycleAdapter.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    fetchAd();
                }
            });
        } else {
            fetchAd();
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Runs for every activity, so this field always holds the last one started.
     */
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
