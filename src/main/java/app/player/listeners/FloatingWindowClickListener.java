/*
 * Moves playback into the FloatingWindow service by passing it the activity's path list and
 * current index, then closing the activity.
 */
package app.player.listeners;

import android.content.Intent;
import android.view.View;

import com.player.hdplayer.activities.VideoPlayActivity;
import com.player.hdplayer.javaclasses.FloatingWindow;

public class FloatingWindowClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public FloatingWindowClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent myIntent = new Intent(activity, FloatingWindow.class);
            myIntent.putExtra("pathList", activity.videoList);
            myIntent.putExtra("position", activity.videoIndex);
            // The service gets the whole playlist, so it can continue from the same position.
            activity.startService(myIntent);

            // The activity finishes only after the service start call returns; if anything throws
            // before this, the exception is printed and the activity stays open.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
