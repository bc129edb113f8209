/*
 * Binds FolderInfo entries to rows inflated from folder_list_item, each showing the folder's name
 * and its count text. Each bind sets a fresh click listener. That listener starts
 * ShowFolderVideosActivity with the folder's path under the FOLDER_PATH extra, which that screen
 * reads to query its videos.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.player.hdplayer.R;
import com.player.hdplayer.activities.ShowFolderVideosActivity;

import app.model.FolderInfo;

import java.util.ArrayList;

/**
 * One row per folder with its name and video count; a tap opens that folder's videos.
 */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.FolderViewHolder> {
    public Context context;
    public ArrayList<FolderInfo> folders;

    public FolderListAdapter(Context context, ArrayList<FolderInfo> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        // The folder is captured as final, so the listener opens the folder bound at this moment;
        // rebinding a recycled holder replaces the listener.
        final FolderInfo folder = folders.get(position);
        holder.name.setText(folder.name);
        // countText is shown exactly as stored; this adapter does no formatting of the count.
        holder.count.setText(folder.countText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uses the context given to the constructor rather than the view's, so that
                // context is the one that starts the new screen.
                Intent intent = new Intent(context, ShowFolderVideosActivity.class);
                intent.putExtra(ShowFolderVideosActivity.FOLDER_PATH, folder.path);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView count;

        public FolderViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.tvFolderName);
            this.count = (TextView) view.findViewById(R.id.tvFolderCount);
        }
    }
}
