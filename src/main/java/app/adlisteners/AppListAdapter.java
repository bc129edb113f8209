/*
 * Adapts a list of AppInfo for a RecyclerView: each holder is inflated from app_list_item and
 * shows only the item's name. Taps are not set here.
 */
package app.adlisteners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.player.hdplayer.R;

import app.model.AppInfo;

import java.util.List;

/**
 * Rows of the start screen's app list; taps are handled through ItemClickSupport.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
    public final List<AppInfo> apps;

    public AppListAdapter(List<AppInfo> apps) {
        // Keeps the caller's list itself rather than a copy, so the caller's later changes show
        // after a notify call.
        this.apps = apps;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.appName.setText(apps.get(position).name);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
