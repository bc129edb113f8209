/*
 * Click listener for AllVideosActivity that launches any installed app handling the standard
 * video-capture action; the clicked view is ignored.
 */
package app.player.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.player.hdplayer.activities.AllVideosActivity;

public class AllVideosCaptureClick implements View.OnClickListener {
    /**
     * Context for startActivity, fixed at construction.
     */
    public final AllVideosActivity activity;

    public AllVideosCaptureClick(AllVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Implicit video-capture intent; with no handler installed, startActivity throws
        // ActivityNotFoundException, which is only logged.
        try {
            // No extras or result request are attached, so any captured video comes back to the
            // camera app, not to this activity.
            this.activity.startActivity(new Intent("android.media.action.VIDEO_CAPTURE"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
