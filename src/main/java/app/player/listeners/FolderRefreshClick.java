package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.ShowFolderVideosActivity;

public class FolderRefreshClick implements View.OnClickListener {
    public final ShowFolderVideosActivity activity;

    public FolderRefreshClick(ShowFolderVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click calls shareApp on the activity; nothing is refreshed here.
        this.activity.shareApp();
    }
}
