/*
 * Facebook interstitial callbacks for AllVideosActivity; only dismissal acts, continuing to the
 * theme screen and reloading fbInterstitial, while every other callback is empty.
 */
package app.player.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.ThemeActivity;

public class AllVideosInterstitialListener implements InterstitialAdListener {
    public final AllVideosActivity activity;

    public AllVideosInterstitialListener(AllVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(new Intent(activity, ThemeActivity.class));
        // Reloading right after dismissal prepares the next show; readiness is tested at click
        // time through isAdLoaded, since onAdLoaded here does nothing.
        activity.fbInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
