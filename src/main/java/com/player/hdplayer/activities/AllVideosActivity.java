/*
 * Loads each video row from the device's external MediaStore into one shared list and shows it
 * through both a RecyclerView list adapter and a GridView adapter. It also builds a circular
 * floating action menu whose four sub-buttons hand off to listener classes that receive this
 * activity. A window background is taken from the "theme" value in the default shared preferences.
 * When ad configs exist, the "network" field of the first entry picks which banner is attached and
 * which interstitial is created and loaded.
 */
package com.player.hdplayer.activities;

import android.app.ProgressDialog;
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
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.Splace_Activity;

import app.player.listeners.AllVideosAdClick;
import app.player.listeners.AllVideosAdListener;
import app.player.listeners.AllVideosCaptureClick;
import app.player.listeners.AllVideosInterstitialListener;
import app.player.listeners.AllVideosShareClick;
import app.player.listeners.AllVideosVisibilityToggle;
import app.gallery.adapter.VideoGridAdapter;
import app.gallery.adapter.VideoListAdapter;
import app.model.MediaItem;
import app.floating.PrefsStore;
import app.adlisteners.AdSettings;

import java.io.File;
import java.util.ArrayList;

public class AllVideosActivity extends AppCompatActivity {
    public PrefsStore prefs;
    public RecyclerView recyclerView;
    public VideoListAdapter listAdapter;
    public ProgressDialog progressDialog;
    public VideoGridAdapter gridAdapter;
    /**
     * One list instance shared by both adapters, so each item added here appears in the list view
     * and the grid view once they are notified.
     */
    public ArrayList<MediaItem> videos;
    public GridView gridView;

    public com.facebook.ads.InterstitialAd fbInterstitial;
    public InterstitialAd admobInterstitial;

    public int viewMode = 1;

    /**
     * Static entry point that forwards to loadInterstitialAd on the given activity, so it carries
     * the same precondition.
     */
    public static void loadInterstitial(AllVideosActivity allVideosActivity) {
        allVideosActivity.loadInterstitialAd();
    }

    /**
     * Needs admobInterstitial to exist already, and only onCreate's "admob" branch creates it.
     * Loading is asynchronous, so whether the ad is ready is reported later through the listener
     * set in onCreate.
     */
    public final void loadInterstitialAd() {
        // Request built with the placeholder test device id.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        admobInterstitial.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_all_videos);
        getSupportActionBar().hide();
        ImageView fabIcon = new ImageView(this);
        fabIcon.setImageResource(R.mipmap.ic_add);

        // Main button size and margin come from the menu library's own dimensions; the same margin
        // is applied on all four sides of the bottom-right button.
        int actionButtonSize = getResources().getDimensionPixelSize(com.oguzdev.circularfloatingactionmenu.library.R.dimen.action_button_size);
        int actionButtonMargin = getResources().getDimensionPixelSize(com.oguzdev.circularfloatingactionmenu.library.R.dimen.action_button_margin);
        FloatingActionButton.LayoutParams actionButtonParams = new FloatingActionButton.LayoutParams(actionButtonSize, actionButtonSize, Gravity.BOTTOM | Gravity.RIGHT);
        actionButtonParams.setMargins(actionButtonMargin, actionButtonMargin, actionButtonMargin, actionButtonMargin);


        FloatingActionButton actionButton = new FloatingActionButton(this, actionButtonParams, FloatingActionButton.THEME_LIGHT, null, FloatingActionButton.POSITION_BOTTOM_RIGHT, fabIcon, null);

        int subActionButtonSize = getResources().getDimensionPixelSize(com.oguzdev.circularfloatingactionmenu.library.R.dimen.sub_action_button_size);
        // One params object is reused for all four sub-buttons, so they all share the same size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(subActionButtonSize, subActionButtonSize, Gravity.TOP | Gravity.LEFT);

        ImageView grid = new ImageView(this);
        grid.setImageResource(R.mipmap.ic_grid);


        /// share
        ImageView sharefab = new ImageView(this);
        sharefab.setImageResource(R.mipmap.ic_share);

        ImageView copy = new ImageView(this);
        copy.setImageResource(R.mipmap.ic_content_copy);

        ImageView capturer = new ImageView(this);
        capturer.setImageResource(R.mipmap.ic_recorder);



        // Icons map to buttons as follows: grid to gridButton, share to shareButton, recorder to
        // recordButton, and the copy icon to themeButton.
        FrameLayout gridButton = new SubActionButton(this, params, SubActionButton.THEME_LIGHT, null, grid, null);
        FrameLayout shareButton = new SubActionButton(this, params, SubActionButton.THEME_LIGHT, null, sharefab, null);
        FrameLayout recordButton = new SubActionButton(this, params, SubActionButton.THEME_LIGHT, null, capturer, null);
        FrameLayout themeButton = new SubActionButton(this, params, SubActionButton.THEME_LIGHT, null, copy, null);

        ArrayList<FloatingActionMenu.Item> items = new ArrayList<>();

        int itemSize = getResources().getDimensionPixelSize(com.oguzdev.circularfloatingactionmenu.library.R.dimen.action_menu_radius);

        DefaultAnimationHandler animationHandler = new DefaultAnimationHandler();

        // The order of adding sets the order in which the sub-buttons sit along the arc.
        items.add(new FloatingActionMenu.Item(gridButton, 0, 0));
        items.add(new FloatingActionMenu.Item(shareButton, 0, 0));
        items.add(new FloatingActionMenu.Item(themeButton, 0, 0));
        items.add(new FloatingActionMenu.Item(recordButton, 0, 0));

        // The arc runs from 180 to 270 degrees, which is the quarter circle left of and above the
        // bottom-right button, with radius itemSize. The true argument turns on the animated open
        // and close.
        FloatingActionMenu actionMenu = new FloatingActionMenu(actionButton, 180, 270, itemSize, items, animationHandler, true, null);


        // ClickEvents
        gridButton.setOnClickListener(new AllVideosVisibilityToggle(this));
        shareButton.setOnClickListener(new AllVideosShareClick(this));
        recordButton.setOnClickListener(new AllVideosCaptureClick(this));
        themeButton.setOnClickListener(new AllVideosAdClick(this));


        // prefs must be created before the theme check, because that check reads prefs.context.
        prefs = new PrefsStore(this.getApplicationContext());

        // The "theme" value is used as a drawable resource id. The default of 0 means no theme is
        // stored, so the layout's own background is kept.
        if (PreferenceManager.getDefaultSharedPreferences(prefs.context).getInt("theme", 0) != 0) {
            getWindow().getDecorView().setBackgroundResource(PreferenceManager.getDefaultSharedPreferences(prefs.context).getInt("theme", 0));
        }
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading...");
        this.videos = new ArrayList<>();
        this.recyclerView = (RecyclerView) findViewById(R.id.allVideoRecyclerView);
        // Both adapters receive the same videos list. Neither gets a copy.
        this.listAdapter = new VideoListAdapter(this, this.videos);
        this.gridAdapter = new VideoGridAdapter(this, this.videos);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        this.recyclerView.setAdapter(this.listAdapter);
        this.gridView = (GridView) findViewById(R.id.allVideoGridView);
        this.gridView.setAdapter(this.gridAdapter);
        // No selection and no sort order are given, so every external video row is returned in the
        // provider's default order. The projection asks only for the display name, the file path
        // and the id.
        Cursor cursorQuery = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_display_name", "_data", "_id"}, null, null, null);
        while (cursorQuery.moveToNext()) {
            String name = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("_display_name"));
            String path = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("_data"));
            long id = cursorQuery.getLong(cursorQuery.getColumnIndexOrThrow("_id"));
            // Size is in whole kilobytes by integer division. For example, 1,536,000 bytes gives
            // 1500, and any file under 1024 bytes gives 0. File.length() also returns 0 for a path
            // that cannot be read.
            String sizeKb = String.valueOf(new File(path).length() / 1024);
            // Uses the MediaStore row id to fetch the small MICRO_KIND thumbnail.
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
            String sizeText = "Size: " + sizeKb + " Kb";
            this.videos.add(new MediaItem(name, path, thumbnail, sizeText));
            // Both adapters are notified after every row, so either view reflects the list as it
            // grows.
            this.listAdapter.notifyDataSetChanged();
            this.gridAdapter.notifyDataSetChanged();
        }
        cursorQuery.close();
        // Ads are set up only when the config list is non-empty, and only entry 0 is consulted. A
        // network value other than "admob" or "fb" leaves the screen without ads.
        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            if (Splace_Activity.adConfigs.get(0).network.equals("admob")) {
                // The banner is requested first. Inside showAdmobBanner it appears only when
                // AdSettings.admobEnabled is true, while the interstitial below is created
                // regardless of that flag.
                showAdmobBanner();
                try {
                    // Any exception while creating or loading the interstitial is swallowed. In
                    // that case admobInterstitial may stay null or never load.
                    this.admobInterstitial = new InterstitialAd(getApplicationContext());
                    this.admobInterstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                    this.admobInterstitial.setAdListener(new AllVideosAdListener(this));
                    loadInterstitialAd();
                } catch (Exception ignored) {
                }
            } else if (Splace_Activity.adConfigs.get(0).network.equals("fb")) {
                showFacebookBanner();
                // Uses the entry's fbVideosInterstitialId, a separate field from the one the main
                // screen uses.
                this.fbInterstitial = new com.facebook.ads.InterstitialAd(this, Splace_Activity.adConfigs.get(0).fbVideosInterstitialId);
                try {
                    this.fbInterstitial.setAdListener(new AllVideosInterstitialListener(this));
                    this.fbInterstitial.loadAd();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Re-applied on every resume, so a theme stored while this screen was in the background
        // shows on return. A value of 0 leaves whatever background is already set.
        if (PreferenceManager.getDefaultSharedPreferences(this.prefs.context).getInt("theme", 0) != 0) {
            getWindow().getDecorView().setBackgroundResource(PreferenceManager.getDefaultSharedPreferences(this.prefs.context).getInt("theme", 0));
        }
        super.onResume();
    }

    /**
     * Builds a standard BANNER view and appends it to the l_adview LinearLayout. Any exception,
     * including a failed cast of that view, is swallowed, so the banner simply does not appear.
     */
    public void showAdmobBanner() {
        try {
            if (AdSettings.admobEnabled) {
                AdView bannerView = new AdView(getApplicationContext());
                bannerView.setAdUnitId(AdSettings.bannerAdUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();
                // Unit id and size are both set before loadAd, which the banner view requires.
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.loadAd(adRequest);
                ((LinearLayout) findViewById(R.id.l_adview)).addView(bannerView);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called only from onCreate's "fb" branch, where adConfigs is known to be non-empty. It reads
     * fbBannerId from entry 0 and adds a 320x50 banner to adViewContainer before loading it.
     * Exceptions are swallowed.
     */
    public void showFacebookBanner() {
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adViewContainer);
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splace_Activity.adConfigs.get(0).fbBannerId, com.facebook.ads.AdSize.BANNER_320_50);
            relativeLayout.addView(adView);
            adView.loadAd();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shares the app's store listing address as plain text through the system chooser, titled
     * "Share with".
     */
    public void shareApp() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.player.hdplayer");
        startActivity(Intent.createChooser(intent, "Share with"));
    }
}
