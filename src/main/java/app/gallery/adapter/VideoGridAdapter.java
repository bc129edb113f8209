/*
 * Binds a list of MediaItem videos to grid cells, each with a thumbnail, a name, a size text, and
 * rename and delete buttons. A cell tap starts VideoPlayActivity with every path and the tapped
 * index. A rename tap records selectedPosition and, depending on the first ad config's network,
 * shows a loaded interstitial whose listener later opens showRenameDialog; otherwise it opens the
 * dialog at once. RenameClickListener and both rename ad listeners read videoList and
 * selectedPosition, so those fields must stay in step with the rename that was started. Delete
 * asks for confirmation and removes the item only once the file is gone from disk.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.player.hdplayer.R;
import com.player.hdplayer.activities.VideoPlayActivity;
import com.player.hdplayer.localad.Splace_Activity;

import app.adlisteners.AdConfig;
import app.adlisteners.AdSettings;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * Refilled with every path on each cell click.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * nameView, sizeView and currentItem are overwritten on each getView call, so they hold the
     * most recently bound cell, not any particular one.
     */
    public TextView nameView;
    public TextView sizeView;
    public MediaItem currentItem;
    public List<MediaItem> videoList;
    /**
     * Rebuilt on every getView call, so only the ad from the latest bound cell is kept and shown.
     */
    public InterstitialAd interstitial;
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Index into videoList of the item whose rename button was last tapped.
     */
    public int selectedPosition;

    public VideoGridAdapter(Context context,List<MediaItem> videoList) {
        this.videoList = videoList;
        this.context = context;
    }

    /**
     * Loads the current AdMob interstitial; it must be created and have its ad unit set first, as
     * getView does.
     */
    public final void requestAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public int getCount() {
        // One cell per MediaItem; an empty list gives an empty grid.
        return videoList.size();
    }

    @Override
    public Object getItem(int i) {
        // The adapter reads items straight from videoList, so getItem and getItemId return
        // placeholders.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A new cell is inflated on each call; the recycled view passed in is not reused.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_grid_items,parent,false);

        ArrayList<AdConfig> adConfigs = Splace_Activity.adConfigs;
        // Only the first config entry decides the network; with no config, no ad is prepared and
        // rename goes straight to the dialog.
        if(adConfigs != null && adConfigs.size() > 0){
            if(adConfigs.get(0).network.equals("admob")){
                // Setup failures are swallowed, leaving the grid usable without an ad.
                try {
                    interstitial = new InterstitialAd(context);
                    interstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                    interstitial.setAdListener(new RenameAdCloseListener(this));
                    requestAd();
                }
                catch (Exception e){

                }
            }
            else if(adConfigs.get(0).network.equals("fb")){
                // The placement id comes from the same first config entry.
                interstitialAd = new com.facebook.ads.InterstitialAd(context, adConfigs.get(0).placementId);
                try {
                    interstitialAd.setAdListener(new RenameInterstitialListener(this));
                    interstitialAd.loadAd();
                }
                catch (Exception e){
                }
            }
        }

        nameView = (TextView) view.findViewById(R.id.tvVideoName);
        sizeView = (TextView) view.findViewById(R.id.tvVideoSize);
        ImageView thumbnail = (ImageView)view.findViewById(R.id.thumnil);
        ImageButton gridRename = (ImageButton)view.findViewById(R.id.ibGridRename);
        ImageButton gridDelete = (ImageButton)view.findViewById(R.id.ibGridDelete);

        currentItem = videoList.get(position);
        nameView.setText(currentItem.name);
        sizeView.setText(currentItem.count);
        thumbnail.setBackground(new BitmapDrawable(context.getResources(), currentItem.thumbnail));

        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Paths are added in list order, so the tapped position indexes the same
                        // video in the extras. For example, with three videos, tapping cell 1
                        // passes [a, b, c] and 1.
                        selectedPaths.clear();
                        for (int i = 0; i < videoList.size(); i++) {
                            selectedPaths.add(videoList.get(i).path);
                        }
                        Intent intent = new Intent(context,VideoPlayActivity.class);
                        intent.putExtra("videolist",selectedPaths);
                        intent.putExtra("videoposition",position);
                        // The context need not be an Activity, and starting an activity from a
                        // non-Activity context requires a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
        );

        gridRename.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before any ad shows, because the ad listeners read it after the
                        // ad closes.
                        selectedPosition = position;
                        MediaItem item = videoList.get(position);
                        ArrayList<AdConfig> adConfigs = Splace_Activity.adConfigs;
                        if(adConfigs != null && adConfigs.size() > 0){
                            if(adConfigs.get(0).network.equals("admob")){
                                if(AdSettings.admobEnabled) {
                                    // If the ad is not loaded yet, the rename is not blocked; the
                                    // dialog opens directly.
                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    } else {
                                        showRenameDialog(item.path, item.name);
                                    }
                                }
                                else{
                                    showRenameDialog(item.path, item.name);
                                }
                            }
                            else if (adConfigs.get(0).network.equals("fb")) {
                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                }
                                else{
                                    showRenameDialog(item.path, item.name);
                                }

                            }
                        }
                        else{
                            showRenameDialog(item.path, item.name);

                        }

                    }
                }
        );

        gridDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured at bind time stays valid because a successful
                        // delete calls notifyDataSetChanged, which rebinds every cell with fresh
                        // positions.
                        showDeleteDialog(videoList.get(position).path, position);
                    }
                }
        );

        return view;
    }

    public void showRenameDialog(final String filePath, String name) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_dialog, null);
        dialog.setView(layout);
        final EditText nameInput = (EditText) layout.findViewById(R.id.edit1);
        dialog.setTitle("Rename Video");
        dialog.setMessage("Enter Name");

        // The original path and name go to the Done handler, which builds both the old and new
        // file from them.
        dialog.setPositiveButton("Done", new RenameClickListener(this, nameInput, filePath, name));
        dialog.setNegativeButton("Cancel", new CancelClickListener(this));

        AlertDialog show = dialog.create();
        // A touch outside does not dismiss the dialog, so only a button closes it.
        show.setCanceledOnTouchOutside(false);
        show.show();
    }

    public void showDeleteDialog(final String path, final int position) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Delete Video");
        dialog.setMessage("Do you want to delete");
        dialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                File file = new File(path);
                // The list and grid change only when the file was actually deleted; a failed
                // delete leaves both as they were.
                if(file.delete()){
                    videoList.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog show = dialog.create();
        show.setCanceledOnTouchOutside(false);
        show.show();
    }
}
