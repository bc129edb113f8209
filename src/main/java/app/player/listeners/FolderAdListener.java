/*
 * AdMob listener for ShowFolderVideosActivity whose close callback finishes the navigation that
 * FolderAdClick deferred by showing the ad; the load callbacks do nothing themselves.
 */
package app.player.listeners;

import android.content.Intent;

import com.player.hdplayer.activities.ShowFolderVideosActivity;
import com.player.hdplayer.activities.ThemeActivity;

public class FolderAdListener extends com.google.android.gms.ads.AdListener {
    public final ShowFolderVideosActivity activity;

    public FolderAdListener(ShowFolderVideosActivity activity) {
        this.activity = activity;
    }

    /**
     * After closing, the theme screen opens, then loadInterstitial is called with this activity.
     */
    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, ThemeActivity.class));
        // Loading after close readies the next ad for FolderAdClick's isLoaded check.
        ShowFolderVideosActivity.loadInterstitial(activity);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}
