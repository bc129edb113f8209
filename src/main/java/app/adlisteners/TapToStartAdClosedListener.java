/*
 * When the tap-to-start interstitial closes, it launches the main activity in a cleared task,
 * finishes the tap-to-start screen and asks that screen to load another interstitial.
 */
package app.adlisteners;

import android.content.Intent;

import com.player.hdplayer.activities.MainActivity;
import com.player.hdplayer.localad.TapToStartActivity;

public class TapToStartAdClosedListener extends com.google.android.gms.ads.AdListener {
    public final TapToStartActivity activity;

    public TapToStartAdClosedListener(TapToStartActivity tapToStartActivity) {
        this.activity = tapToStartActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK acts only together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finish();
        // The reload is called after finish. finish only marks the activity for destruction, so
        // the call still runs on a live object.
        this.activity.loadInterstitialAd();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
    }
}
