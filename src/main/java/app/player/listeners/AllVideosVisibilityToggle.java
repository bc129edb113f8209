package app.player.listeners;

import android.view.View;

import com.player.hdplayer.activities.AllVideosActivity;

public class AllVideosVisibilityToggle implements View.OnClickListener {
    public final AllVideosActivity activity;

    public AllVideosVisibilityToggle(AllVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Parity picks the view: even shows the list and hides the grid, odd does the reverse.
        // Example: 0 gives the list, 1 the grid, 2 the list again.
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
