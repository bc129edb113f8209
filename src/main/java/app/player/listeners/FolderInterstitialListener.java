/*
 * Facebook interstitial callbacks for ShowFolderVideosActivity; dismissal opens the theme screen
 * that FolderAdClick skipped by showing the ad, then reloads interstitialAd, and all other
 * callbacks are empty.
 */
package app.player.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.activities.ShowFolderVideosActivity;
import com.player.hdplayer.activities.ThemeActivity;

public class FolderInterstitialListener implements InterstitialAdListener {
    public final ShowFolderVideosActivity activity;

    public FolderInterstitialListener(ShowFolderVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(new Intent(activity, ThemeActivity.class));
        // Reloading immediately after dismissal lets a later FolderAdClick find isAdLoaded true;
        // load errors reach onError, which ignores them.
        activity.interstitialAd.loadAd();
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
