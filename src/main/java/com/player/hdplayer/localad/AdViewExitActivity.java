package com.player.hdplayer.localad;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.player.hdplayer.R;

import app.adlisteners.AdConfig;
import app.adlisteners.AdSettings;
import app.adlisteners.ExitAdListener;
import app.adlisteners.ExitAppInstallListener;
import app.adlisteners.ExitInterstitialListener;
import app.adlisteners.ExitNativeAdListener;
import app.adlisteners.ExitNoOpAdListener;

/**
 * Exit screen with a native ad. Exit shows a loaded interstitial, whose close opens the final_exit
 * dialog; without one the dialog opens at once through the same close path.
 */
public class AdViewExitActivity extends AppCompatActivity {
    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAd admobInterstitial;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view_exit);
        if (Splace_Activity.adConfigs.size() > 0) {
            AdConfig config = Splace_Activity.adConfigs.get(0);
            if (config.network.equals("admob")) {
                this.admobInterstitial = new InterstitialAd(this);
                this.admobInterstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                this.admobInterstitial.setAdListener(new ExitAdListener(this));
                loadInterstitialAd(this);
                new AdLoader.Builder(this, AdSettings.nativeAdUnitId)
                        .forAppInstallAd(new ExitAppInstallListener(this))
                        .withAdListener(new ExitNoOpAdListener(this))
                        .build().loadAd(new AdRequest.Builder().build());
            } else if (config.network.equals("fb")) {
                this.interstitialAd = new com.facebook.ads.InterstitialAd(this, config.fbInterstitialId);
                this.interstitialAd.setAdListener(new ExitInterstitialListener(this));
                this.interstitialAd.loadAd();
                this.nativeAd = new NativeAd(this, config.placementId);
                this.nativeAd.setAdListener(new ExitNativeAdListener(this));
                this.nativeAd.loadAd();
            }
        }
        findViewById(R.id.exitButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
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

    public void showNativeAd(NativeAd ad) {
        TapToStartActivity.showAdText(this, ad);
    }

    public static void populateAppInstallAdView(AdViewExitActivity activity, NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        adView.setNativeAd(ad);
    }
}
