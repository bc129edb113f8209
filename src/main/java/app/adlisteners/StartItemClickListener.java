/*
 * Opens the link of the tapped entry in StartActivity's static app list, using the adapter
 * position from ItemClickSupport as the index.
 */
package app.adlisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.player.hdplayer.localad.StartActivity;

public class StartItemClickListener implements ItemClickSupport.OnItemClickListener {
    public final StartActivity activity;

    public StartItemClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override // app.adlisteners.ItemClickSupport.OnItemClickListener
    public void onItemClick(RecyclerView recyclerView, int position, View view) {
        StartActivity startActivity = this.activity;
        // The position must be a valid index into appList, because get throws otherwise.
        startActivity.openLink(StartActivity.appList.get(position).link);
    }
}
