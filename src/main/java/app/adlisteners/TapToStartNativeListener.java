/*
 * Shows a loaded native ad through the tap-to-start activity when it is the one the activity still
 * holds. On a native ad error it falls back to a standard banner added to the native ad container.
 */
package app.adlisteners;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.TapToStartActivity;

public class TapToStartNativeListener implements NativeAdListener {
    public final TapToStartActivity activity;

    public TapToStartNativeListener(TapToStartActivity tapToStartActivity) {
        this.activity = tapToStartActivity;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        TapToStartActivity tapToStartActivity = this.activity;
        NativeAd nativeAd = tapToStartActivity.nativeAd;
        // Comparing references ignores loads for an ad the activity has since replaced or cleared.
        if (nativeAd != null && nativeAd == ad) {
            tapToStartActivity.showNativeAd(nativeAd);
        }
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.native_ad_container);
        // The banner is built on the application context rather than the activity, and it takes
        // its unit id from AdSettings before loading a default request.
        AdView adView = new AdView(this.activity.getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdSettings.bannerAdUnitId);
        // loadAd starts the request before the view is attached. The banner appears once the ad
        // has loaded and the view is in the layout.
        adView.loadAd(new AdRequest.Builder().build());
        // The view gets full width and its content height.
        linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }
}
