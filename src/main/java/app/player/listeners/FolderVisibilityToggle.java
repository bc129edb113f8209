package app.player.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.player.hdplayer.activities.ShowFolderVideosActivity;

public class FolderVisibilityToggle implements View.OnClickListener {
    public final ShowFolderVideosActivity activity;

    public FolderVisibilityToggle(ShowFolderVideosActivity activity) {
        this.activity = activity;
    }

    /**
     * Raw visibility ints are used, so the lint check is suppressed.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Even selectedIndex shows the list (0 = VISIBLE) and hides the grid (4 = INVISIBLE).
        // Wrapping past Integer.MAX_VALUE still alternates, since MAX_VALUE is odd and MIN_VALUE
        // is even.
        if (this.activity.selectedIndex % 2 == 0) {
            this.activity.recyclerView.setVisibility(0);
            this.activity.gridView.setVisibility(4);
            ++this.activity.selectedIndex;
        } else {
            this.activity.recyclerView.setVisibility(4);
            this.activity.gridView.setVisibility(0);
            ++this.activity.selectedIndex;
        }
    }
}
