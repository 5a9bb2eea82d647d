/*
 * Lets the user choose one, two or four video screens and then collects the chosen media paths
 * before opening the matching player. Each button records selectedMode and opens
 * NIKTECHO_GalleryVideosActivity for result with a matching maxSelection, first showing an
 * interstitial if one has loaded. onActivityResult uses selectedMode and the static
 * NIKTECHO_AppHelper.activity to decide where to read the paths from. It stores them in
 * NIKTECHO_AppHelper fields and NIKTECHO_VideoPreference, then sets click and calls BackScreen to
 * start the player. A banner loads once at creation, and the interstitial is reloaded after each
 * close.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_AppHelper;
import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_VideoPreference;

import java.util.ArrayList;

public class NIKTECHO_ChooseScreenActivity extends Activity {

    /**
     * Assigned in init; every other method that touches these views relies on init having run
     * first.
     */
    ImageView btnBack, btnSingle, btnDouble, btnFour;

    /**
     * Selects BackScreen's target: 1 single, 2 double, 3 four; it is set only by the three
     * *VideoScreen helpers just before BackScreen runs.
     */
    int click;
    private FrameLayout adContainerView;
    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Holds the returned intent for the two- and four-screen cases only.
     */
    Intent resultData;
    Context context;
    /**
     * Stays 0 until a button is tapped; 1, 2 and 3 mean one, two and four screens. All three
     * buttons share request code 1, so this field alone tells onActivityResult how many paths to
     * read.
     */
    int selectedMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the platform throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hrnycrny_activity_choose_screen);

        context = this;
        // init has to come first because ReSize and clickListener dereference the button fields it
        // assigns.
        init();
        ReSize();
        clickListener();

        // The interstitial must exist before any tap, since every button listener calls
        // interstitialAd.isLoaded() without a null check.
        loadInterstitial();
        loadBanner();
    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        btnSingle = findViewById(R.id.btnSingleScreen);
        btnDouble = findViewById(R.id.btnDoubleScreen);
        btnFour = findViewById(R.id.btnFourScreen);
    }

    private void ReSize() {
        // Scales a 700x250 size from a 1080x1920 reference. On a 720x1280 screen, 720*700/1080 =
        // 466 and 1280*250/1920 = 166; integer division truncates, and multiplying first keeps
        // precision. All three buttons share this one LayoutParams instance.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 700 / 1080, getResources().getDisplayMetrics().heightPixels * 250 / 1920);
        btnSingle.setLayoutParams(layoutParams);
        btnDouble.setLayoutParams(layoutParams);
        btnFour.setLayoutParams(layoutParams);
    }

    private void clickListener() {
        btnSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before launching the picker so that onActivityResult reads exactly one path.
                selectedMode = 1;
                // When an ad is ready, the picker launch is deferred until the ad closes, and a
                // fresh interstitial is requested for the next tap. Otherwise the picker opens at
                // once with the same extras.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 1 media");
                            // All three buttons pass mode 3; only the title and maxSelection
                            // change with the screen count.
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 1);
                            NIKTECHO_ChooseScreenActivity.this.startActivityForResult(intent, 1);
                            loadInterstitial();
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 1 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 1);
                    NIKTECHO_ChooseScreenActivity.this.startActivityForResult(intent, 1);
                }
            }
        });

        btnDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the single button, but it asks for two items and later reads list
                // indexes 0 and 1.
                selectedMode = 2;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 2 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 2);
                            NIKTECHO_ChooseScreenActivity.this.startActivityForResult(intent, 1);
                            loadInterstitial();
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 2 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 2);
                    NIKTECHO_ChooseScreenActivity.this.startActivityForResult(intent, 1);
                }
            }
        });

        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 stands for four screens here, so it matches click 3 and
                // NIKTECHO_FourVideosActivity rather than a count of three.
                selectedMode = 3;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                            intent.putExtra("title", "Select 4 media");
                            intent.putExtra("mode", 3);
                            intent.putExtra("maxSelection", 4);
                            NIKTECHO_ChooseScreenActivity.this.startActivityForResult(intent, 1);
                            loadInterstitial();
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(NIKTECHO_ChooseScreenActivity.this, NIKTECHO_GalleryVideosActivity.class);
                    intent.putExtra("title", "Select 4 media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", 4);
                    NIKTECHO_ChooseScreenActivity.this.startActivityForResult(intent, 1);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        try {
            if (selectedMode == 1){
                if (requestCode == 1) {
                    if (!NIKTECHO_AppHelper.activity.equals("Back")) {
                        // Paths come from the returned intent's "result" list when the picker
                        // reports itself as the gallery screen. They come from the static
                        // NIKTECHO_OpenGalleryActivity.imagesSelected list when it reports the
                        // open-gallery screen.
                        if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryVideosActivity")) {
                            ArrayList<String> list = returnedIntent.getStringArrayListExtra("result");

                            // The single path goes both into a static field and into preferences
                            // under "VIDEO_PATH".
                            NIKTECHO_AppHelper.file_path = list.get(0);
                            NIKTECHO_VideoPreference.setVideopath("VIDEO_PATH", NIKTECHO_AppHelper.file_path, this);

                            SingleVideoScreen();
                        } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryActivity")) {
                            NIKTECHO_AppHelper.file_path = NIKTECHO_OpenGalleryActivity.imagesSelected.get(0);
                            NIKTECHO_VideoPreference.setVideopath("VIDEO_PATH", NIKTECHO_AppHelper.file_path, this);

                            SingleVideoScreen();
                        }
                    }
                }
            } else if (selectedMode == 2){
                if (requestCode == 1) {
                    resultData = returnedIntent;
                    if (!NIKTECHO_AppHelper.activity.equals("Back")) {
                        if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryVideosActivity")) {
                            ArrayList<String> list = resultData.getStringArrayListExtra("result");

                            // This expects at least two entries; a shorter list throws
                            // IndexOutOfBoundsException, which the catch below swallows, so no
                            // player starts.
                            NIKTECHO_AppHelper.file_path1 = list.get(0);
                            NIKTECHO_AppHelper.file_path2 = list.get(1);

                            NIKTECHO_VideoPreference.setVideopath1("VIDEO_PATH1", NIKTECHO_AppHelper.file_path1, this);
                            NIKTECHO_VideoPreference.setVideopath2("VIDEO_PATH2", NIKTECHO_AppHelper.file_path2, this);

                            TwoVideoScreen();
                        } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryActivity")) {
                            NIKTECHO_AppHelper.file_path1 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(0);
                            NIKTECHO_AppHelper.file_path2 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(1);

                            NIKTECHO_VideoPreference.setVideopath1("VIDEO_PATH1", NIKTECHO_AppHelper.file_path1, this);
                            NIKTECHO_VideoPreference.setVideopath2("VIDEO_PATH2", NIKTECHO_AppHelper.file_path2, this);
                            TwoVideoScreen();
                        }
                    }
                }
            } else if (selectedMode == 3) {
                if (requestCode == 1) {
                    resultData = returnedIntent;
                    if (!NIKTECHO_AppHelper.activity.equals("Back")) {
                        if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_GalleryVideosActivity")) {
                            ArrayList<String> list = resultData.getStringArrayListExtra("result");

                            // Four entries are read in order, and each index maps to its own
                            // VIDEO_PATH_n key.
                            NIKTECHO_AppHelper.file_path_1 = list.get(0);
                            NIKTECHO_AppHelper.file_path_2 = list.get(1);
                            NIKTECHO_AppHelper.file_path_3 = list.get(2);
                            NIKTECHO_AppHelper.file_path_4 = list.get(3);

                            NIKTECHO_VideoPreference.setVideopath_1("VIDEO_PATH_1", NIKTECHO_AppHelper.file_path_1, this);
                            NIKTECHO_VideoPreference.setVideopath_2("VIDEO_PATH_2", NIKTECHO_AppHelper.file_path_2, this);
                            NIKTECHO_VideoPreference.setVideopath_3("VIDEO_PATH_3", NIKTECHO_AppHelper.file_path_3, this);
                            NIKTECHO_VideoPreference.setVideopath_4("VIDEO_PATH_4", NIKTECHO_AppHelper.file_path_4, this);

                            FourVideoScreen();
                        } else if (NIKTECHO_AppHelper.activity.equals("NIKTECHO_OpenGalleryActivity")) {
                            NIKTECHO_AppHelper.file_path_1 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(0);
                            NIKTECHO_AppHelper.file_path_2 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(1);
                            NIKTECHO_AppHelper.file_path_3 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(2);
                            NIKTECHO_AppHelper.file_path_4 = NIKTECHO_OpenGalleryActivity.imagesSelected.get(3);

                            NIKTECHO_VideoPreference.setVideopath_1("VIDEO_PATH_1", NIKTECHO_AppHelper.file_path_1, this);
                            NIKTECHO_VideoPreference.setVideopath_2("VIDEO_PATH_2", NIKTECHO_AppHelper.file_path_2, this);
                            NIKTECHO_VideoPreference.setVideopath_3("VIDEO_PATH_3", NIKTECHO_AppHelper.file_path_3, this);
                            NIKTECHO_VideoPreference.setVideopath_4("VIDEO_PATH_4", NIKTECHO_AppHelper.file_path_4, this);

                            FourVideoScreen();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null intent, a missing "result" extra or a short list, is
            // only printed, and the user stays on this screen.
            e.printStackTrace();
        }
    }

    private void SingleVideoScreen() {
        // click is set immediately before BackScreen reads it.
        click = 1;
        BackScreen();
    }

    private void TwoVideoScreen() {
        click = 2;
        BackScreen();
    }

    private void FourVideoScreen() {
        click = 3;
        BackScreen();
    }

    /**
     * Starts each player with a bare intent, so the paths reach it only through NIKTECHO_AppHelper
     * fields and NIKTECHO_VideoPreference. Value 0 goes back; any other value does nothing.
     */
    private void BackScreen() {
        switch (click) {
            case 0:
                onBackPressed();
                break;
            case 1:
                startActivity(new Intent(this, NIKTECHO_SingleVideoActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, NIKTECHO_DoubleVideosActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, NIKTECHO_FourVideosActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Suppresses the exit animation; it is called after super so it applies to the finishing
        // transition.
        overridePendingTransition(0, 0);
        // Resets the shared NIKTECHO_AppHelper.checkAd counter whenever this screen is left with
        // back.
        NIKTECHO_AppHelper.checkAd = 0;
    }

    private void loadInterstitial() {
        // Builds a new instance on every call, from onCreate and each onAdClosed; listeners always
        // use whichever one is current.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_choose_screen_id));
        // The consent library builds the request, so ad personalization follows the stored
        // consent.
        AdRequest adRequest = ConsentSDK.getAdRequest(NIKTECHO_ChooseScreenActivity.this);
        interstitialAd.loadAd(adRequest);
    }

    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_choose_screen_id));
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();

        // The size has to be set before loadAd, because a banner without a size cannot load.
        adView.setAdSize(adSize);
        AdRequest adRequest = ConsentSDK.getAdRequest(NIKTECHO_ChooseScreenActivity.this);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp; for example, 1080 px at density 3.0 gives
        // 360.
        int adWidth = (int) (widthPixels / density);

        // Asks for an anchored adaptive banner that spans the full width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
