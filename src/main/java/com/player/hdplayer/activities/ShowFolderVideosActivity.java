/*
 * Reads a folder path from the intent, queries MediaStore for the videos under it, and fills one
 * ArrayList shared by the RecyclerView list adapter and the GridView adapter. onCreate runs in a
 * fixed order: menu, then prefs and theme, then the adapters, then the load, then the ads. The ads
 * are chosen by the first entry of Splace_Activity.adConfigs. AdMob gets a banner only when
 * admobEnabled is set, plus an interstitial whose listener is given this activity; Facebook gets a
 * banner and an interstitial. The four menu items pass this activity to their listeners.
 */
package com.player.hdplayer.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.R.dimen;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.Splace_Activity;

import app.adlisteners.AdSettings;
import app.floating.PrefsStore;
import app.gallery.adapter.VideoGridAdapter;
import app.gallery.adapter.VideoListAdapter;
import app.model.MediaItem;
import app.player.listeners.FolderAdClick;
import app.player.listeners.FolderAdListener;
import app.player.listeners.FolderCaptureClick;
import app.player.listeners.FolderInterstitialListener;
import app.player.listeners.FolderShareClick;
import app.player.listeners.FolderVisibilityToggle;

import java.io.File;
import java.util.ArrayList;

/**
 * AllVideosActivity for one folder: the videos directly in the folder named by the FOLDER_PATH
 * extra, as a list and a grid, with the same round menu and ads.
 */
public class ShowFolderVideosActivity extends AppCompatActivity {
    /**
     * Intent extra key under which the folder path arrives; FolderListAdapter sets it when a
     * folder row is tapped.
     */
    public static final String FOLDER_PATH = "folderPath";

    public PrefsStore prefs;
    public RecyclerView recyclerView;
    public GridView gridView;
    public ArrayList<MediaItem> videos;
    public VideoListAdapter listAdapter;
    public VideoGridAdapter gridAdapter;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAd adMobInterstitial;
    // Even shows the list and odd the grid on the next toggle, as in AllVideosActivity.
    public int viewMode = 1;

    /**
     * Requests the next AdMob interstitial of the given screen.
     */
    public static void loadInterstitial(ShowFolderVideosActivity activity) {
        // Dereferences adMobInterstitial, so it is only usable after onCreate created it on the
        // admob path; each call sends a new request.
        activity.adMobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_videos);
        getSupportActionBar().hide();
        addMenu();

        // prefs must exist before applyTheme, which reads its context; onResume relies on the same
        // field.
        prefs = new PrefsStore(getApplicationContext());
        applyTheme();
        // The list is created before both adapters so they share the same instance; loadVideos
        // later adds to it and notifies both.
        this.videos = new ArrayList<>();
        this.recyclerView = (RecyclerView) findViewById(R.id.allVideoRecyclerView);
        // The list adapter's constructor also creates and loads its own interstitial from the same
        // ad config.
        this.listAdapter = new VideoListAdapter(this, this.videos);
        this.gridAdapter = new VideoGridAdapter(this, this.videos);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.recyclerView.setAdapter(this.listAdapter);
        this.gridView = (GridView) findViewById(R.id.allVideoGridView);
        this.gridView.setAdapter(this.gridAdapter);
        // Runs after both adapters are attached, since loadVideos notifies them when it finishes.
        loadVideos(getIntent().getStringExtra(FOLDER_PATH));

        // With no config, or a first network other than admob or fb, the screen shows no ads; only
        // the first entry counts.
        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            if (Splace_Activity.adConfigs.get(0).network.equals("admob")) {
                // admobEnabled gates only the banner; the interstitial below is still created and
                // loaded.
                if (AdSettings.admobEnabled) {
                    AdView bannerView = new AdView(getApplicationContext());
                    bannerView.setAdUnitId(AdSettings.bannerAdUnitId);
                    bannerView.setAdSize(AdSize.BANNER);
                    bannerView.loadAd(new AdRequest.Builder().build());
                    ((LinearLayout) findViewById(R.id.l_adview)).addView(bannerView);
                }
                // Both AdMob objects use the application context, while the Facebook objects below
                // take the activity.
                this.adMobInterstitial = new InterstitialAd(getApplicationContext());
                this.adMobInterstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                this.adMobInterstitial.setAdListener(new FolderAdListener(this));
                loadInterstitial(this);
            } else if (Splace_Activity.adConfigs.get(0).network.equals("fb")) {
                // The Facebook banner goes into adViewContainer rather than l_adview.
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splace_Activity.adConfigs.get(0).fbBannerId, com.facebook.ads.AdSize.BANNER_320_50);
                ((RelativeLayout) findViewById(R.id.adViewContainer)).addView(adView);
                adView.loadAd();
                // Uses fbVideosInterstitialId, while the list adapter's own Facebook interstitial
                // uses placementId.
                this.interstitialAd = new com.facebook.ads.InterstitialAd(this, Splace_Activity.adConfigs.get(0).fbVideosInterstitialId);
                this.interstitialAd.setAdListener(new FolderInterstitialListener(this));
                this.interstitialAd.loadAd();
            }
        }
    }

    /**
     * The round menu: list/grid toggle, share, theme and record, as in AllVideosActivity.
     */
    public void addMenu() {
        ImageView fabIcon = new ImageView(this);
        fabIcon.setImageResource(R.mipmap.ic_add);
        int size = getResources().getDimensionPixelSize(dimen.action_button_size);
        int margin = getResources().getDimensionPixelSize(dimen.action_button_margin);
        FloatingActionButton.LayoutParams buttonParams = new FloatingActionButton.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
        buttonParams.setMargins(margin, margin, margin, margin);
        // The main button sits bottom right with the same margin on all four sides.
        FloatingActionButton actionButton = new FloatingActionButton(this, buttonParams, FloatingActionButton.THEME_LIGHT, null, FloatingActionButton.POSITION_BOTTOM_RIGHT, fabIcon, null);

        int subSize = getResources().getDimensionPixelSize(dimen.sub_action_button_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(subSize, subSize, Gravity.TOP | Gravity.LEFT);
        // Order matters: indexes 0 to 3 below attach the toggle, share, ad-click and capture
        // listeners to these icons in this order.
        int[] icons = {R.mipmap.ic_grid, R.mipmap.ic_share, R.mipmap.ic_content_copy, R.mipmap.ic_recorder};
        ArrayList<FloatingActionMenu.Item> items = new ArrayList<>();
        for (int icon : icons) {
            ImageView image = new ImageView(this);
            image.setImageResource(icon);
            items.add(new FloatingActionMenu.Item(new SubActionButton(this, params, SubActionButton.THEME_LIGHT, null, image, null), 0, 0));
        }
        // Spreads the sub-buttons on an arc from 180 to 270 degrees, which fans them left and up
        // from the corner button.
        new FloatingActionMenu(actionButton, 180, 270, getResources().getDimensionPixelSize(dimen.action_menu_radius), items, new DefaultAnimationHandler(), true, null);

        items.get(0).view.setOnClickListener(new FolderVisibilityToggle(this));
        items.get(1).view.setOnClickListener(new FolderShareClick(this));
        items.get(2).view.setOnClickListener(new FolderAdClick(this));
        items.get(3).view.setOnClickListener(new FolderCaptureClick(this));
    }

    /**
     * Reads the videos directly in folderPath; those in its subfolders are skipped.
     */
    public void loadVideos(String folderPath) {
        // The LIKE pattern folderPath plus "/%" matches files at any depth below the folder; for
        // example, /sdcard/Movies/% matches both /sdcard/Movies/a.mp4 and
        // /sdcard/Movies/old/b.mp4.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_display_name", "_data", "_id"}, "_data LIKE ?", new String[]{folderPath + "/%"}, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            // Keeps only direct children. For /sdcard/Movies/old/b.mp4 the parent is
            // /sdcard/Movies/old, which does not equal /sdcard/Movies, so that file is skipped.
            if (!folderPath.equals(new File(path).getParent())) {
                continue;
            }
            String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            // One thumbnail lookup per kept video, by its MediaStore id, at the small MICRO_KIND
            // size.
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
            // Size is whole kilobytes rounded down; for example, a 1,500,000-byte file gives
            // 1500000 / 1024 = 1464, shown as "Size: 1464 Kb".
            this.videos.add(new MediaItem(name, path, thumbnail, "Size: " + (new File(path).length() / 1024) + " Kb"));
        }
        cursor.close();
        // Both adapters read the same list, so both are told it changed.
        this.listAdapter.notifyDataSetChanged();
        this.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Re-reads the theme each time the screen comes back, so a colour picked on another screen
        // shows on return.
        applyTheme();
        super.onResume();
    }

    public void applyTheme() {
        // A nonzero value is used as a background resource id; 0, the default when the key is
        // missing, keeps the layout's own background.
        int theme = PreferenceManager.getDefaultSharedPreferences(prefs.context).getInt("theme", 0);
        if (theme != 0) {
            getWindow().getDecorView().setBackgroundResource(theme);
        }
    }

    public void shareApp() {
        // Sends plain text through a chooser titled "Share with", so the user picks which app
        // receives it.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.player.hdplayer");
        startActivity(Intent.createChooser(intent, "Share with"));
    }
}
