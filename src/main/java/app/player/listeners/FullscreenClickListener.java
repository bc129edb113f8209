/*
 * Forwards a click on the fullscreen control to the activity's toggleFullscreen; the listener
 * itself holds no state.
 */
package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.VideoPlayActivity;

public class FullscreenClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public FullscreenClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleFullscreen();
    }
}
