package com.player.hdplayer.localad;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.player.hdplayer.R;

import app.adlisteners.AdConfig;
import app.adlisteners.AdSettings;

/**
 * The start and exit screens: each loads an interstitial and a native ad from the first configured
 * network, with its own listeners, and shows a loaded interstitial on its button.
 */
public class AdScreenActivity extends AppCompatActivity {
    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAd admobInterstitial;
    public NativeAd nativeAd;

    /**
     * "admob" loads the interstitial and an app-install ad, "fb" the interstitial and a native ad;
     * no configured network loads nothing.
     */
    public void loadAds(AdListener admobListener, NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener,
                        AdListener appInstallErrors, InterstitialAdListener fbListener, NativeAdListener nativeListener) {
        if (Splace_Activity.adConfigs.size() > 0) {
            AdConfig config = Splace_Activity.adConfigs.get(0);
            if (config.network.equals("admob")) {
                this.admobInterstitial = new InterstitialAd(this);
                this.admobInterstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                this.admobInterstitial.setAdListener(admobListener);
                this.admobInterstitial.loadAd(new AdRequest.Builder().build());
                new AdLoader.Builder(this, AdSettings.nativeAdUnitId)
                        .forAppInstallAd(appInstallListener)
                        .withAdListener(appInstallErrors)
                        .build().loadAd(new AdRequest.Builder().build());
            } else if (config.network.equals("fb")) {
                this.interstitialAd = new com.facebook.ads.InterstitialAd(this, config.fbInterstitialId);
                this.interstitialAd.setAdListener(fbListener);
                this.interstitialAd.loadAd();
                this.nativeAd = new NativeAd(this, config.placementId);
                this.nativeAd.setAdListener(nativeListener);
                this.nativeAd.loadAd();
            }
        }
    }

    /**
     * Shows whichever interstitial has loaded; false when none has.
     */
    public boolean showInterstitial() {
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Puts the native ad's headline into native_ad_container, replacing what was there.
     */
    public void showNativeAd(NativeAd ad) {
        LinearLayout container = (LinearLayout) findViewById(R.id.native_ad_container);
        TextView headline = new TextView(this);
        headline.setText(ad.getAdHeadline());
        container.removeAllViews();
        container.addView(headline);
    }

    public static void fillAppInstallAdView(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        adView.setNativeAd(ad);
    }
}
