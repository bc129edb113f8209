package app.player.listeners;

import android.content.Intent;

import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.ThemeActivity;

public class AllVideosAdListener extends com.google.android.gms.ads.AdListener {
    public final AllVideosActivity activity;

    public AllVideosAdListener(AllVideosActivity activity) {
        this.activity = activity;
    }

    /**
     * When the ad closes, the user continues to the theme screen, then loadInterstitial is called with
     * the activity.
     */
    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, ThemeActivity.class));
        AllVideosActivity.loadInterstitial(activity);
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * Only defers to the base behaviour.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
