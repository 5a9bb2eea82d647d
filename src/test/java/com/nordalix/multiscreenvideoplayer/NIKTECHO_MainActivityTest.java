/*
 * Robolectric tests of the launcher, the exit screen and the app-open ad flow. They rely on ad
 * loads calling back synchronously, so results can be checked right after setup.
 */
package com.nordalix.multiscreenvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NIKTECHO_MainActivityTest {

    @Test
    public void startOpensChooseScreenAndBackOpensExit() {
        // Cleared first, so a value left by an earlier test cannot pass the check below.
        NIKTECHO_MainActivity.unifiedNativeAd1 = null;
        NIKTECHO_MainActivity main = Robolectric.setupActivity(NIKTECHO_MainActivity.class);
        // Set during setup, because the native ad load calls back before loadAd returns.
        assertNotNull(NIKTECHO_MainActivity.unifiedNativeAd1);
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        main.findViewById(R.id.btnStart).performClick();
        assertEquals(NIKTECHO_ChooseScreenActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back starts the exit screen instead of finishing the main screen.
        main.onBackPressed();
        assertEquals(NIKTECHO_ExitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitShowsNativeAdAndExitButtonFinishes() {
        NIKTECHO_MainActivity.unifiedNativeAd1 = null;
        NIKTECHO_ExitActivity exit = Robolectric.setupActivity(NIKTECHO_ExitActivity.class);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.flNativeAds).getVisibility());
        // The stand-in's ad has no icon: its slot is hidden.
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.ad_icon).getVisibility());

        exit.findViewById(R.id.ic_exit).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void foregroundLoadsThenShowsAppOpenAd() {
        // The manager built in the Application's onCreate, which observes every activity in this
        // test.
        AppOpenManager manager = ((NIKTECHO_Application) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<NIKTECHO_MainActivity> controller = Robolectric.buildActivity(NIKTECHO_MainActivity.class).setup();
        // The first start fired process ON_START with no ad held, and that triggered the load.
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // Back in the foreground: the ad is shown, and once dismissed the next one is loaded.
        controller.pause().stop().start();
        // stop dropped the count of started activities to zero and start raised it again, firing
        // ON_START once more. A different ad here means the held one was shown, dismissed and
        // replaced.
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }
}
