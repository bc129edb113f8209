package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.VideoPlayActivity;

/**
 * Rotates the player through toggleOrientation; no options menu is shown here.
 */
public class OptionsClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public OptionsClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleOrientation();
    }
}
