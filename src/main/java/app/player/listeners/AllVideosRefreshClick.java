package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.AllVideosActivity;

public class AllVideosRefreshClick implements View.OnClickListener {
    public final AllVideosActivity activity;

    public AllVideosRefreshClick(AllVideosActivity activity) {
        this.activity = activity;
    }

    /**
     * A click calls shareApp on the activity; nothing is refreshed here.
     */
    @Override
    public void onClick(View view) {
        this.activity.shareApp();
    }
}
