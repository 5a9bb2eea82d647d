/*
 * Shows an exit screen with one button that closes the app's task stack and a native ad below it.
 * initNativeAdvanceAds binds the asset subviews of the ad layout. It then either reuses
 * NIKTECHO_MainActivity.unifiedNativeAd1 or asks loadNativeAds for a new ad. populateNativeAdView
 * fills the views either way. Only ads loaded here go into mNativeAds, and onDestroy destroys just
 * those, never the shared main-screen ad.
 */
package com.nordalix.multiscreenvideoplayer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NIKTECHO_ExitActivity extends AppCompatActivity {

    Context mContext;
    private FrameLayout flNativeAds;
    private AdLoader adLoader;
    /**
     * Holds only ads fetched by this activity, so onDestroy releases them without touching the ad
     * borrowed from the main screen.
     */
    private final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private UnifiedNativeAdView nativeAdView;
    ImageView ic_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_activity_exit);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = NIKTECHO_ExitActivity.this;

        ic_exit = findViewById(R.id.ic_exit);
        // Sizes the exit button from a 1080x1920 reference as 500/1080 of the width and 150/1920
        // of the height; a 1080x1920 screen gives exactly 500x150.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 500 / 1080, getResources().getDisplayMetrics().heightPixels * 150 / 1920);
        ic_exit.setLayoutParams(layoutParams);

        ic_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
            }
        });

        initNativeAdvanceAds();

    }

    private void initNativeAdvanceAds() {

        flNativeAds = findViewById(R.id.flNativeAds);
        // The ad frame stays hidden until an ad has been bound to it.
        flNativeAds.setVisibility(View.GONE);
        nativeAdView = findViewById(R.id.ad_view);
        // The SDK needs each asset view registered before setNativeAd, so it knows which subview
        // shows which asset and can track clicks on it.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));

        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        // Reuse the native ad already loaded by the main screen when there is one.
        if (NIKTECHO_MainActivity.unifiedNativeAd1 == null) {
            loadNativeAds();
        } else {
            flNativeAds.setVisibility(View.VISIBLE);
            populateNativeAdView(NIKTECHO_MainActivity.unifiedNativeAd1, nativeAdView);
        }

    }

    /**
     * Populates a {@link UnifiedNativeAdView} passed as an argument.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView mappedAdView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(
                new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }

                });

        ((TextView) mappedAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) mappedAdView.getBodyView()).setText(nativeAd.getBody());

        ((Button) mappedAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Some assets may be null. The following code will check for null and hide views as needed.
        NativeAd.Image icon = nativeAd.getIcon();

        // INVISIBLE keeps the space of a missing asset, so the layout does not shift between ads.
        if (icon == null) {
            mappedAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) mappedAdView.getIconView()).setImageDrawable(icon.getDrawable());
            mappedAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            mappedAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) mappedAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            mappedAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            mappedAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) mappedAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            mappedAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        mappedAdView.setNativeAd(nativeAd);
    }


    private void loadNativeAds() {
        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_exit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);
                        // Shows the ad only once the loader has finished every request; with the
                        // single loadAd below, that is this ad.
                        if (!adLoader.isLoading()) {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(unifiedNativeAd, nativeAdView);
                        }
                    }

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("Exit", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        adLoader.isLoading();
                    }
                })

                .withNativeAdOptions(adOptions)
                .build();

        // The consent library builds the request, so ad personalization follows the stored
        // consent.
        adLoader.loadAd(ConsentSDK.getAdRequest(NIKTECHO_ExitActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Destroys every ad loaded here before the activity goes away, releasing the resources
        // each one holds.
        for (UnifiedNativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
