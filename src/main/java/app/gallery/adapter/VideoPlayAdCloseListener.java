/*
 * Starts playback after an AdMob interstitial closes, using the owning list adapter's videoPaths
 * and clickedPosition as the playlist and start index. It then asks the owner to load the next
 * interstitial.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.player.hdplayer.activities.VideoPlayActivity;

public class VideoPlayAdCloseListener extends com.google.android.gms.ads.AdListener {

    public final VideoListAdapter owner;

    public VideoPlayAdCloseListener(VideoListAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(){
    }

    @Override
    public void onAdFailedToLoad(int i){
        super.onAdFailedToLoad(i);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(owner.context, VideoPlayActivity.class);
        intent.putExtra("videolist", owner.videoPaths);
        intent.putExtra("videoposition", owner.clickedPosition);
        // The owner's context need not be an Activity, so a new task is required to start one from
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(intent);
        // The next ad is loaded only after playback has been launched.
        owner.loadAdmobInterstitial();
    }
}
