package app.player.listeners;

import android.content.Intent;
import android.view.View;

import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.ThemeActivity;
import com.player.hdplayer.localad.Splace_Activity;

import app.adlisteners.AdSettings;

/**
 * A configured network other than admob or fb makes the click do nothing.
 */
public class AllVideosAdClick implements View.OnClickListener {
    public final AllVideosActivity activity;

    public AllVideosAdClick(AllVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first config decides the network; a null or empty list opens the theme screen
        // directly.
        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            if (Splace_Activity.adConfigs.get(0).network.equals("admob")) {
                // The admob path needs both AdSettings.admobEnabled and a ready ad; each miss opens the
                // theme screen.
                if (AdSettings.admobEnabled) {
                    if (this.activity.admobInterstitial.isLoaded()) {
                        this.activity.admobInterstitial.show();
                    } else {
                        activity.startActivity(new Intent(activity, ThemeActivity.class));
                    }
                } else {
                    activity.startActivity(new Intent(activity, ThemeActivity.class));
                }
            } else if (Splace_Activity.adConfigs.get(0).network.equals("fb")) {
                // The null check covers an fbInterstitial that was never created; an unloaded ad
                // also falls back to the theme screen.
                if (this.activity.fbInterstitial != null && this.activity.fbInterstitial.isAdLoaded()) {
                    this.activity.fbInterstitial.show();
                } else {
                    activity.startActivity(new Intent(activity, ThemeActivity.class));
                }
            }
        } else {
            activity.startActivity(new Intent(activity, ThemeActivity.class));
        }
    }
}
