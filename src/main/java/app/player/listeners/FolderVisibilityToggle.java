package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.ShowFolderVideosActivity;

public class FolderVisibilityToggle implements View.OnClickListener {
    public final ShowFolderVideosActivity activity;

    public FolderVisibilityToggle(ShowFolderVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Even viewMode shows the list and hides the grid.
        // Wrapping past Integer.MAX_VALUE still alternates, since MAX_VALUE is odd and MIN_VALUE
        // is even.
        if (this.activity.viewMode % 2 == 0) {
            this.activity.recyclerView.setVisibility(View.VISIBLE);
            this.activity.gridView.setVisibility(View.INVISIBLE);
            ++this.activity.viewMode;
        } else {
            this.activity.recyclerView.setVisibility(View.INVISIBLE);
            this.activity.gridView.setVisibility(View.VISIBLE);
            ++this.activity.viewMode;
        }
    }
}
