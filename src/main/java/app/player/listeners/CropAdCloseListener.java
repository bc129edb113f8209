/*
 * Continues a crop request after an AdMob interstitial closes: it opens CropVideoActivity for the
 * video at the activity's current index with its duration, or shows a toast if the file type is
 * not accepted.
 */
package app.player.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.player.hdplayer.activities.CropVideoActivity;
import com.player.hdplayer.activities.VideoPlayActivity;

import java.io.File;

public class CropAdCloseListener extends com.google.android.gms.ads.AdListener {
    public final VideoPlayActivity activity;

    public CropAdCloseListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdClosed() {
        File file = new File(activity.videoList.get(activity.videoIndex));
        //for video files of format 3gp and mp4 only
        if (file.getName().endsWith("3gp") || file.getName().endsWith("mp4") || file.getName().endsWith("MP4")) {
            Intent cropIntent = new Intent(activity, CropVideoActivity.class);
            cropIntent.putExtra("videopath", activity.videoList.get(activity.videoIndex));
            cropIntent.putExtra("duration", activity.duration);

            activity.startActivity(cropIntent);
        } else {
            Toast.makeText(activity.getApplicationContext(), "File Format Is Not Supported", Toast.LENGTH_SHORT).show();
            // A new ad is requested only on the refused branch; after a successful crop launch
            // none is loaded here.
            activity.loadAdRequest();
        }

    }
}
