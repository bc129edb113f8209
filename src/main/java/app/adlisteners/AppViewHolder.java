/*
 * Holds one RecyclerView row and caches its icon and name views, so a binder can fill them without
 * searching the row on every bind.
 */
package app.adlisteners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.player.hdplayer.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView appIcon;
    public TextView appName;

    public AppViewHolder(View view) {
        super(view);
        this.appIcon = (ImageView) view.findViewById(R.id.appicon);
        this.appName = (TextView) view.findViewById(R.id.appname);
    }
}
