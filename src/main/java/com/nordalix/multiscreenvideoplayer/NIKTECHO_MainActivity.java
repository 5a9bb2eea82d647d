/*
 * Asks for storage read permission, starts loading the native ad kept in unifiedNativeAd1 for the
 * exit screen, and wires the start button to the choose screen. Back never closes this screen
 * directly; it opens the exit screen on top.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Launcher screen: its start button opens the choose screen, back opens the exit screen.
 */
public class NIKTECHO_MainActivity extends Activity {

    // Loaded here at start and reused by the exit screen.
    public static UnifiedNativeAd unifiedNativeAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_activity_main);
        // The gallery walks the phone's storage.
        requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NIKTECHO_MainActivity.this, NIKTECHO_ChooseScreenActivity.class));
            }
        });

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_main_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Replaces any earlier ad; the field stays null until a load fills it.
                        unifiedNativeAd1 = unifiedNativeAd;
                    }
                }).build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays underneath the exit screen.
        startActivity(new Intent(this, NIKTECHO_ExitActivity.class));
    }
}
