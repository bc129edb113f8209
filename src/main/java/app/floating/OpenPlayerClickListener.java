/*
 * Hands playback from the floating window back to the full-screen VideoPlayActivity. It passes the
 * window's pathList and position as extras and starts the activity, then removes the overlay and
 * stops the service.
 */
package app.floating;

import android.content.Intent;
import android.view.View;

import com.player.hdplayer.activities.VideoPlayActivity;
import com.player.hdplayer.javaclasses.FloatingWindow;

public class OpenPlayerClickListener implements View.OnClickListener {
    public final FloatingWindow window;

    public OpenPlayerClickListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        try{

            // Launch activity

            Intent dialogIntent = new Intent(window, VideoPlayActivity.class);
            // These extra keys must match the keys the receiving activity reads.
            dialogIntent.putExtra("videolist",window.pathList);
            dialogIntent.putExtra("videoposition",window.position);


            // NEW_TASK is required because the activity is started from a service context, not
            // from an activity.
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            window.startActivity(dialogIntent);

            // close and release video resources
            window.windowManager.removeView(window.container);
            window.stopSelf(); // close service
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
