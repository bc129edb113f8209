package com.player.hdplayer.localad;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.player.hdplayer.R;

import app.adlisteners.ExitAdListener;
import app.adlisteners.ExitAppInstallListener;
import app.adlisteners.ExitInterstitialListener;
import app.adlisteners.ExitNativeAdListener;
import app.adlisteners.ExitNoOpAdListener;

/**
 * Exit screen with a native ad. Exit shows a loaded interstitial, whose close opens the final_exit
 * dialog; without one the dialog opens at once through the same close path.
 */
public class AdViewExitActivity extends AdScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view_exit);
        loadAds(new ExitAdListener(this), new ExitAppInstallListener(this),
                new ExitNoOpAdListener(this), new ExitInterstitialListener(this), new ExitNativeAdListener(this));
        findViewById(R.id.exitButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showInterstitial()) {
                    new ExitAdListener(AdViewExitActivity.this).onAdClosed();
                }
            }
        });
    }

    /**
     * Requests the next AdMob interstitial; without one (another network or none) it does nothing.
     */
    public static void loadInterstitialAd(AdViewExitActivity activity) {
        if (activity.admobInterstitial != null) {
            activity.admobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void populateAppInstallAdView(AdViewExitActivity activity, NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        fillAppInstallAdView(ad, adView);
    }
}
