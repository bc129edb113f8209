/*
 * Audience Network counterpart of VideoPlayAdCloseListener: when the interstitial is dismissed it
 * opens VideoPlayActivity with the owner's stored path list and position, then reloads the owner's
 * fbInterstitial. Every other callback is empty, so an error or load event changes nothing here.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.activities.VideoPlayActivity;

public class VideoPlayInterstitialListener implements InterstitialAdListener {

    public final VideoListAdapter owner;

    public VideoPlayInterstitialListener(VideoListAdapter owner){
        this.owner = owner;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(owner.context, VideoPlayActivity.class);
        intent.putExtra("videolist", owner.videoPaths);
        // Values are read when the ad closes, so they reflect the last click that triggered the
        // ad.
        intent.putExtra("videoposition", owner.clickedPosition);
        // A new task is required because the owner's context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(intent);
        // Reloading the same ad object prepares it for the next tap.
        owner.fbInterstitial.loadAd();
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
