/*
 * Builds at most one interstitial when the adapter is constructed, chosen by the network of the
 * first entry in Splace_Activity.adConfigs. A tap stores the row position and a fresh list of all
 * paths in clickedPosition and videoPaths. It then either shows a loaded ad or starts
 * VideoPlayActivity directly. The ad listeners are given this adapter, whose two fields keep the
 * list and position of the last tap.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.player.hdplayer.R;
import com.player.hdplayer.activities.VideoPlayActivity;
import com.player.hdplayer.localad.Splace_Activity;

import app.adlisteners.AdConfig;
import app.adlisteners.AdSettings;
import app.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List rows of MediaItem with name, size and thumbnail. A tap plays the whole list from that row,
 * after a loaded interstitial of the first configured network when there is one.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    public Context context;
    public List<MediaItem> videos;
    public ArrayList<String> videoPaths = new ArrayList<>();
    public int clickedPosition;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public InterstitialAd admobInterstitial;

    public VideoListAdapter(Context context, List<MediaItem> videos) {
        this.context = context;
        this.videos = videos;
        ArrayList<AdConfig> adConfigs = Splace_Activity.adConfigs;
        // A null or empty config list leaves both ad fields null, so every tap starts the player
        // at once.
        if (adConfigs != null && adConfigs.size() > 0) {
            // Only the first entry is read; a network name other than admob or fb also leaves both
            // fields null.
            if (adConfigs.get(0).network.equals("admob")) {
                admobInterstitial = new InterstitialAd(context);
                admobInterstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                admobInterstitial.setAdListener(new VideoPlayAdCloseListener(this));
                loadAdmobInterstitial();
            } else if (adConfigs.get(0).network.equals("fb")) {
                fbInterstitial = new com.facebook.ads.InterstitialAd(context, adConfigs.get(0).placementId);
                fbInterstitial.setAdListener(new VideoPlayInterstitialListener(this));
                fbInterstitial.loadAd();
            }
        }
    }

    /**
     * Builds a fresh request on each call and calls into admobInterstitial, so it is only
     * meaningful once the admob branch has created that field.
     */
    public final void loadAdmobInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        admobInterstitial.loadAd(builder.build());
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        MediaItem item = videos.get(position);
        holder.name.setText(item.name);
        holder.size.setText(item.count);
        // A new drawable is made from the stored thumbnail on every bind.
        holder.thumbnail.setBackground(new BitmapDrawable(context.getResources(), item.thumbnail));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // position is captured at bind time; the tapped index is stored so the ad path and
                // the direct start both see it.
                clickedPosition = position;
                // A new list is built on each tap rather than cleared, so a list already handed to
                // an Intent is not changed. For example, three videos give three paths, and a tap
                // on the second row stores position 1.
                videoPaths = new ArrayList<>();
                for (MediaItem video : videos) {
                    videoPaths.add(video.path);
                }
                // The constructor sets at most one of the two ads; an ad that has not loaded yet
                // falls through to the direct start.
                if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                } else {
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    // The full path list and the tapped index travel as extras under these two
                    // keys.
                    intent.putExtra("videolist", videoPaths);
                    intent.putExtra("videoposition", clickedPosition);
                    // NEW_TASK is required because context may not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView size;
        public ImageView thumbnail;

        /**
         * Looks up the three views once per inflated row, so later binds do not search the layout
         * again.
         */
        public VideoViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.tvVideoName);
            this.size = (TextView) view.findViewById(R.id.tvVideoSize);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumnil);
        }
    }
}
