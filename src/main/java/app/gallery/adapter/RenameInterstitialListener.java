/*
 * Audience Network counterpart of the AdMob rename listener: once the interstitial is dismissed it
 * opens the rename dialog for the selected item and reloads the ad. Every other callback is empty,
 * so a load error simply leaves the rename button opening the dialog directly.
 */
package app.gallery.adapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class RenameInterstitialListener implements InterstitialAdListener {

    public final VideoGridAdapter adapter;

    public RenameInterstitialListener(VideoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        adapter.showRenameDialog(adapter.videoList.get(adapter.selectedPosition).path,
                adapter.videoList.get(adapter.selectedPosition).name);
        // Reloading the same ad object readies it for the next rename click.
        adapter.interstitialAd.loadAd();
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

}
