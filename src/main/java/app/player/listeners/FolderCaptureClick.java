/*
 * Click listener for ShowFolderVideosActivity that launches any installed app handling the
 * standard video-capture action, ignoring the clicked view.
 */
package app.player.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.player.hdplayer.activities.ShowFolderVideosActivity;

public class FolderCaptureClick implements View.OnClickListener {
    /**
     * Context for startActivity, fixed at construction.
     */
    public final ShowFolderVideosActivity activity;

    public FolderCaptureClick(ShowFolderVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Implicit video-capture intent; with no handler installed, startActivity throws
        // ActivityNotFoundException, which is only logged.
        try {
            // No result is requested, so the recording stays with the camera app and this activity
            // is not notified.
            this.activity.startActivity(new Intent("android.media.action.VIDEO_CAPTURE"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
