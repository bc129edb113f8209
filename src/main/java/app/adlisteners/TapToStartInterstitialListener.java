/*
 * Reacts only to dismissal of the tap-to-start interstitial. It opens the main activity in a
 * fresh, cleared task, finishes the tap-to-start screen and starts loading the next ad on the
 * activity's interstitialAd field. Load, click, error and display callbacks do nothing, so a
 * failed ad leaves the screen in place.
 */
package app.adlisteners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.activities.MainActivity;
import com.player.hdplayer.localad.TapToStartActivity;

public class TapToStartInterstitialListener implements InterstitialAdListener {
    public final TapToStartActivity activity;

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }

    public TapToStartInterstitialListener(TapToStartActivity tapToStartActivity) {
        this.activity = tapToStartActivity;
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK acts only together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
        // The reload runs after finish, since finish only schedules the activity's teardown. The
        // next ad will be held by that same interstitialAd object.
        this.activity.interstitialAd.loadAd();
    }
}
