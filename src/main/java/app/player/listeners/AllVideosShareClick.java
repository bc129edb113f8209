/*
 * Click listener bound to one AllVideosActivity that forwards every click on whatever view it is
 * set on to that activity's shareApp.
 */
package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.AllVideosActivity;

public class AllVideosShareClick implements View.OnClickListener {
    public final AllVideosActivity activity;

    public AllVideosShareClick(AllVideosActivity activity) {
        this.activity = activity;
    }

    /**
     * A click calls shareApp on the activity.
     */
    @Override
    public void onClick(View view) {
        this.activity.shareApp();
    }
}
