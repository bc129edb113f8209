/*
 * Forwards a loaded native ad to the exit activity for display, but only when it is the same
 * object the activity still holds in its nativeAd field. All other callbacks are ignored.
 */
package app.adlisteners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.player.hdplayer.localad.AdViewExitActivity;

public class ExitNativeAdListener implements NativeAdListener {
    public final AdViewExitActivity activity;

    public ExitNativeAdListener(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        AdViewExitActivity adViewExitActivity = this.activity;
        NativeAd nativeAd = adViewExitActivity.nativeAd;
        // The identity check drops callbacks for an ad the activity has since replaced or cleared,
        // so a stale load never reaches showNativeAd.
        if (nativeAd != null && nativeAd == ad) {
            adViewExitActivity.showNativeAd(nativeAd);
        }
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }
}
