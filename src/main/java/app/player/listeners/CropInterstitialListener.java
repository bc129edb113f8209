/*
 * Audience Network counterpart of CropAdCloseListener: once the interstitial is dismissed it opens
 * CropVideoActivity for the activity's current video and duration, or shows a toast if the name
 * does not end in "3gp", "mp4" or "MP4". All other callbacks are empty.
 */
package app.player.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.activities.CropVideoActivity;
import com.player.hdplayer.activities.VideoPlayActivity;

import java.io.File;

public class CropInterstitialListener implements InterstitialAdListener {

    public final VideoPlayActivity activity;

    public CropInterstitialListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // The index is read when the ad is dismissed, so it names whatever video the activity is
        // on at that moment.
        File file = new File(activity.videoList.get(activity.videoIndex));
        //for video files of format 3gp and mp4 only
        if (file.getName().endsWith("3gp") || file.getName().endsWith("mp4") || file.getName().endsWith("MP4")) {
            Intent cropIntent = new Intent(activity, CropVideoActivity.class);
            cropIntent.putExtra("videopath", activity.videoList.get(activity.videoIndex));
            cropIntent.putExtra("duration", activity.duration);

            activity.startActivity(cropIntent);
        } else {
            Toast.makeText(activity.getApplicationContext(), "File Format Is Not Supported", Toast.LENGTH_SHORT).show();
            // The ad is reloaded only when the crop is refused; a successful launch reloads
            // nothing here.
            activity.interstitialAd.loadAd();
        }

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
