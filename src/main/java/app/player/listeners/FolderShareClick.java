/*
 * Click listener holding one ShowFolderVideosActivity that forwards each click to its shareApp,
 * which opens a system chooser to send a text.
 */
package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.ShowFolderVideosActivity;

public class FolderShareClick implements View.OnClickListener {
    public final ShowFolderVideosActivity activity;

    public FolderShareClick(ShowFolderVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click calls shareApp on the activity.
        this.activity.shareApp();
    }
}
