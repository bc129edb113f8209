/*
 * Tracks repeat mode as the parity of the activity's repeatToggleCount and reports the new mode
 * with a toast; this method changes nothing else.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.player.hdplayer.activities.VideoPlayActivity;

public class RepeatClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public RepeatClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        activity.repeatToggleCount+=1;
        // Even means active: a tap taking the count from 1 to 2 shows "Repeat Active", and the
        // next tap shows "Repeat De-Active".
        if(activity.repeatToggleCount%2==0){
            Toast.makeText(activity.getApplicationContext(), "Repeat Active",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(activity.getApplicationContext(), "Repeat De-Active",Toast.LENGTH_SHORT).show();
        }
    }
}
