/*
 * Forwards a click on the rotate control to the activity's toggleOrientation; the listener keeps
 * no state of its own.
 */
package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.VideoPlayActivity;

public class RotateClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public RotateClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleOrientation();
    }
}
