package app.player.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.player.hdplayer.activities.AllVideosActivity;

public class AllVideosVisibilityToggle implements View.OnClickListener {
    public final AllVideosActivity activity;

    public AllVideosVisibilityToggle(AllVideosActivity activity) {
        this.activity = activity;
    }

    /**
     * Raw visibility ints are used, so the lint check is suppressed.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Parity picks the view: even shows the list (0 = VISIBLE) and hides the grid (4 =
        // INVISIBLE), odd does the reverse. Example: 0 gives the list, 1 the grid, 2 the list
        // again.
        if (this.activity.viewMode % 2 == 0) {
            this.activity.recyclerView.setVisibility(0);
            this.activity.gridView.setVisibility(4);
            ++this.activity.viewMode;
        } else {
            this.activity.recyclerView.setVisibility(4);
            this.activity.gridView.setVisibility(0);
            ++this.activity.viewMode;
        }
    }
}
