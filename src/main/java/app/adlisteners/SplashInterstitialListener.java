/*
 * Drives the splash screen's interstitial. On load it shows a showing-ad indicator for five
 * seconds, then hides it and shows the ad. Both an error and the ad's dismissal open the start
 * activity without animation and finish the splash, so the user reaches the start screen whether
 * or not an ad appears.
 */
package app.adlisteners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.Splace_Activity;
import com.player.hdplayer.localad.StartActivity;

public class SplashInterstitialListener implements InterstitialAdListener {
    public final Splace_Activity activity;

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    public SplashInterstitialListener(Splace_Activity splace_Activity) {
        this.activity = splace_Activity;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        this.activity.findViewById(R.id.showingAd).setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, so the 5000 ms delayed run comes
        // back on that thread, where the view change and show are made.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SplashInterstitialListener.this.activity.findViewById(R.id.showingAd).setVisibility(View.GONE);
                SplashInterstitialListener.this.activity.interstitialAd.show();
            }
        }, 5000);
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        Intent intent = new Intent(this.activity, StartActivity.class);
        // Finishing afterwards keeps the splash off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        // Same path as onError, so a shown-and-closed ad and a failed one both end on the start
        // screen.
        Intent intent = new Intent(this.activity, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
