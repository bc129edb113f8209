/*
 * Flips the lock button icon on each tap, using the parity of the activity's lockToggleCount as
 * the only lock state kept here.
 */
package app.player.listeners;

import android.view.View;

import com.player.hdplayer.R;
import com.player.hdplayer.activities.VideoPlayActivity;

public class LockClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public LockClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.lockToggleCount+=1;
        // Even counts show the open lock and odd counts show the outline; a count going from 1 to
        // 2 switches to the open icon.
        if(activity.lockToggleCount%2==0){
            activity.lockButton.setImageResource(R.mipmap.ic_lock_open);
        }else{
            activity.lockButton.setImageResource(R.mipmap.ic_lock_outline);
        }
    }
}
