package com.player.hdplayer.localad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.player.hdplayer.R;
import com.player.hdplayer.activities.MainActivity;

import app.adlisteners.AdConfig;
import app.adlisteners.AdSettings;
import app.adlisteners.TapToStartAdClosedListener;
import app.adlisteners.TapToStartAppInstallListener;
import app.adlisteners.TapToStartInterstitialListener;
import app.adlisteners.TapToStartNativeListener;
import app.adlisteners.TapToStartNoOpAdListener;

/**
 * "Tap to start" screen with a native ad. The tap shows a loaded interstitial, whose listener opens
 * MainActivity; without one it opens MainActivity at once.
 */
public class TapToStartActivity extends AppCompatActivity {
    public Context context;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAd admobInterstitial;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_to_start);
        this.context = this;
        if (Splace_Activity.adConfigs.size() > 0) {
            AdConfig config = Splace_Activity.adConfigs.get(0);
            if (config.network.equals("admob")) {
                this.admobInterstitial = new InterstitialAd(this);
                this.admobInterstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                this.admobInterstitial.setAdListener(new TapToStartAdClosedListener(this));
                loadInterstitialAd();
                new AdLoader.Builder(this, AdSettings.nativeAdUnitId)
                        .forAppInstallAd(new TapToStartAppInstallListener(this))
                        .withAdListener(new TapToStartNoOpAdListener(this))
                        .build().loadAd(new AdRequest.Builder().build());
            } else if (config.network.equals("fb")) {
                this.interstitialAd = new com.facebook.ads.InterstitialAd(this, config.fbInterstitialId);
                this.interstitialAd.setAdListener(new TapToStartInterstitialListener(this));
                this.interstitialAd.loadAd();
                this.nativeAd = new NativeAd(this, config.placementId);
                this.nativeAd.setAdListener(new TapToStartNativeListener(this));
                this.nativeAd.loadAd();
            }
        }
        findViewById(R.id.tapToStart).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        });
    }

    public void loadInterstitialAd() {
        this.admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public void showNativeAd(NativeAd ad) {
        showAdText(this, ad);
    }

    /**
     * Puts the ad's headline into the screen's native_ad_container, replacing what was there.
     */
    public static void showAdText(Activity activity, NativeAd ad) {
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        TextView headline = new TextView(activity);
        headline.setText(ad.getAdHeadline());
        container.removeAllViews();
        container.addView(headline);
    }

    public static void populateAppInstallAdView(TapToStartActivity activity, NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        adView.setNativeAd(ad);
    }
}
