/*
 * Handles the crop button in the player. When the first ad config names admob (and admob is
 * enabled) or fb, and that network's interstitial is loaded, it shows the ad and leaves the crop
 * launch to CropAdCloseListener or CropInterstitialListener. In every other case it runs the same
 * check inline: a name ending in "3gp", "mp4" or "MP4" opens CropVideoActivity with the current
 * video's path and duration, and anything else shows a toast. All branches read videoList,
 * videoIndex and duration from the activity at click time.
 */
package app.player.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.player.hdplayer.activities.CropVideoActivity;
import com.player.hdplayer.activities.VideoPlayActivity;
import com.player.hdplayer.localad.Splace_Activity;

import app.adlisteners.AdConfig;
import app.adlisteners.AdSettings;

import java.io.File;
import java.util.ArrayList;

//implemented to open crop activity
public class CropClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public CropClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first entry's network is consulted; a null or empty list skips ads entirely.
        ArrayList<AdConfig> adConfigs = Splace_Activity.adConfigs;
        if(adConfigs != null && adConfigs.size() > 0){
            if(adConfigs.get(0).network.equals("admob")){
                // With AdSettings.admobEnabled false, admob ads are skipped and the crop check runs
                // directly.
                if(AdSettings.admobEnabled){
                    // Showing the ad returns at once, and the crop screen opens only from the ad
                    // listener after the ad closes.
                    if (activity.admobInterstitial.isLoaded()) {
                        activity.admobInterstitial.show();
                    }
                    else {
                        // Without a loaded ad the user is not kept waiting; the file check runs
                        // now. For example, "trip.mp4" opens the crop screen and "trip.avi" gets
                        // the toast.
                        File file = new File(activity.videoList.get(activity.videoIndex));
                        //for video files of format 3gp and mp4 only
                        if (file.getName().endsWith("3gp") || file.getName().endsWith("mp4") || file.getName().endsWith("MP4")) {
                            Intent cropIntent = new Intent(activity, CropVideoActivity.class);
                            cropIntent.putExtra("videopath", activity.videoList.get(activity.videoIndex));
                            // The crop screen receives the duration the activity currently holds
                            // alongside the path.
                            cropIntent.putExtra("duration", activity.duration);
                            activity.startActivity(cropIntent);
                        }
                        else{
                            Toast.makeText(activity.getApplicationContext(), "File Format Is Not Supported", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else{
                    File file = new File(activity.videoList.get(activity.videoIndex));
                    //for video files of format 3gp and mp4 only
                    if (file.getName().endsWith("3gp") || file.getName().endsWith("mp4") || file.getName().endsWith("MP4")) {
                        Intent cropIntent = new Intent(activity, CropVideoActivity.class);
                        cropIntent.putExtra("videopath", activity.videoList.get(activity.videoIndex));
                        cropIntent.putExtra("duration", activity.duration);
                        activity.startActivity(cropIntent);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "File Format Is Not Supported", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if(adConfigs.get(0).network.equals("fb")){
                // The null check covers the case where the activity never created an fb ad object.
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else {

                    // Same check as the admob branch; "clip.MP4" passes, "clip.Mp4" does not,
                    // because endsWith is case-sensitive.
                    File file = new File(activity.videoList.get(activity.videoIndex));
                    //for video files of format 3gp and mp4 only
                    if (file.getName().endsWith("3gp") || file.getName().endsWith("mp4") || file.getName().endsWith("MP4")) {
                        Intent cropIntent = new Intent(activity, CropVideoActivity.class);
                        cropIntent.putExtra("videopath", activity.videoList.get(activity.videoIndex));
                        cropIntent.putExtra("duration", activity.duration);
                        activity.startActivity(cropIntent);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "File Format Is Not Supported", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        else{
            // With no ad config at all, cropping works the same way, just without any ad.
            File file = new File(activity.videoList.get(activity.videoIndex));
            //for video files of format 3gp and mp4 only
            if (file.getName().endsWith("3gp") || file.getName().endsWith("mp4") || file.getName().endsWith("MP4")) {
                Intent cropIntent = new Intent(activity, CropVideoActivity.class);
                cropIntent.putExtra("videopath", activity.videoList.get(activity.videoIndex));
                cropIntent.putExtra("duration", activity.duration);
                activity.startActivity(cropIntent);
            } else {
                Toast.makeText(activity.getApplicationContext(), "File Format Is Not Supported", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
