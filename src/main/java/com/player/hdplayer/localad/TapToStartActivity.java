/*
 * Shows the tap-to-start screen and starts ad loading through the inherited loadAds, passing five
 * listeners that each hold this activity. A tap asks the base class to show an interstitial. Only
 * a false answer leads straight to MainActivity; otherwise the interstitial's listeners decide
 * when to move on. loadInterstitialAd and populateAppInstallAdView let outside code request
 * another interstitial and fill an app-install view.
 */
package com.player.hdplayer.localad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.player.hdplayer.R;
import com.player.hdplayer.activities.MainActivity;

import app.adlisteners.TapToStartAdClosedListener;
import app.adlisteners.TapToStartAppInstallListener;
import app.adlisteners.TapToStartInterstitialListener;
import app.adlisteners.TapToStartNativeListener;
import app.adlisteners.TapToStartNoOpAdListener;

/**
 * "Tap to start" screen with a native ad. The tap shows a loaded interstitial, whose listener opens
 * MainActivity; without one it opens MainActivity at once.
 */
public class TapToStartActivity extends AdScreenActivity {
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_to_start);
        // This is set before the click handler exists, so the handler's startActivity never gets a
        // null context.
        this.context = this;
        loadAds(new TapToStartAdClosedListener(this), new TapToStartAppInstallListener(this),
                new TapToStartNoOpAdListener(this), new TapToStartInterstitialListener(this), new TapToStartNativeListener(this));
        findViewById(R.id.tapToStart).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!showInterstitial()) {
                    startActivity(new Intent(context, MainActivity.class));
                    // Finishing drops this screen, so Back from MainActivity does not return to
                    // it.
                    finish();
                }
            }
        });
    }

    public void loadInterstitialAd() {
        // Each call builds a fresh request on the inherited admobInterstitial.
        this.admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public static void populateAppInstallAdView(TapToStartActivity activity, NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        fillAppInstallAdView(ad, adView);
    }
}
