/*
 * Forwards a click on the subtitle control to the activity's showSubtitleDialog; the listener
 * keeps no state of its own.
 */
package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.VideoPlayActivity;

public class SubtitleClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public SubtitleClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showSubtitleDialog();
    }
}
