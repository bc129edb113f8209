/*
 * Hosts a bottom navigation bar above a frame that starts with FolderFragment. The dashboard item
 * opens AllVideosActivity and the home item puts a new folder list in the frame. When entry 0 of
 * the ad configs names "admob" or "fb", either action may be replaced by showing that network's
 * interstitial. In that case the chosen item is recorded in the matching pending-item field, which
 * this class writes but never reads. Interstitials are created and loaded in onCreate, and the
 * navigation listener later checks whether they are ready.
 */
package com.player.hdplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.Splace_Activity;

import app.player.listeners.MainAdListener;
import app.player.listeners.MainInterstitialListener;
import app.player.core.fragments.FolderActionListener;
import app.player.core.fragments.FolderClickListener;
import app.folders.FolderFragment;
import app.floating.PrefsStore;
import app.adlisteners.AdSettings;

public class MainActivity extends AppCompatActivity implements FolderFragment.OnFragmentInteractionListener, FolderClickListener, FolderActionListener {
    public PrefsStore prefs;
    public InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    // Navigation item picked before an interstitial was shown: 1 dashboard, 2 home.
    public int admobPendingItem;
    /**
     * Uses the same codes as admobPendingItem, but is set on the "fb" path.
     */
    public int fbPendingItem;

    /**
     * Reads adConfigs on every tap, so a change to entry 0's network takes effect on the next
     * selection.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        public boolean onNavigationItemSelected(MenuItem menuItem) {
            FragmentTransaction transaction;
            FolderFragment fragment = null;
            int itemId = menuItem.getItemId();
            // On the "admob" path the ad is shown only when AdSettings.admobEnabled is true and
            // the interstitial has loaded. Otherwise AllVideosActivity starts at once.
            if (itemId == R.id.navigation_dashboard) {
                if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
                    if (Splace_Activity.adConfigs.get(0).network.equals("admob")) {
                        MainActivity.this.admobPendingItem = 1;
                        if (AdSettings.admobEnabled) {
                            if (MainActivity.this.admobInterstitial.isLoaded()) {
                                MainActivity.this.admobInterstitial.show();
                            } else {
                                MainActivity.this.startActivity(new Intent(MainActivity.this, AllVideosActivity.class));
                            }
                        } else {
                            MainActivity.this.startActivity(new Intent(MainActivity.this, AllVideosActivity.class));
                        }
                    } else if (Splace_Activity.adConfigs.get(0).network.equals("fb")) {
                        MainActivity.this.fbPendingItem = 1;
                        // A null interstitial or one that has not finished loading skips the ad
                        // and opens the videos screen directly.
                        if (MainActivity.this.fbInterstitial == null || !MainActivity.this.fbInterstitial.isAdLoaded()) {
                            MainActivity.this.startActivity(new Intent(MainActivity.this, AllVideosActivity.class));
                        } else {
                            MainActivity.this.fbInterstitial.show();
                        }
                    }
                } else {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, AllVideosActivity.class));
                }
            } else if (itemId == R.id.navigation_home) {
                if (Splace_Activity.adConfigs == null || Splace_Activity.adConfigs.size() <= 0) {
                    fragment = new FolderFragment();
                } else if (Splace_Activity.adConfigs.get(0).network.equals("admob")) {
                    MainActivity.this.admobPendingItem = 2;
                    if (!AdSettings.admobEnabled) {
                        fragment = new FolderFragment();
                    } else if (MainActivity.this.admobInterstitial.isLoaded()) {
                        MainActivity.this.admobInterstitial.show();
                    } else {
                        fragment = new FolderFragment();
                    }
                } else if (Splace_Activity.adConfigs.get(0).network.equals("fb")) {
                    MainActivity.this.fbPendingItem = 2;
                    if (MainActivity.this.fbInterstitial == null || !MainActivity.this.fbInterstitial.isAdLoaded()) {
                        fragment = new FolderFragment();
                    } else {
                        MainActivity.this.fbInterstitial.show();
                    }
                }
            }
            // fragment also stays null when entry 0's network is neither "admob" nor "fb". For
            // example, with network "x" a home tap sets no pending item and changes nothing.
            if (fragment != null) {
                transaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout, fragment);
                transaction.commit();
            }
            // Always returns true, so the bar marks the item as selected even when an ad was shown
            // instead of navigating.
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Back from any other fragment returns to the folder list first. Only from the folder list
        // is super.onBackPressed() called.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FolderFragment) {
            super.onBackPressed();
            return;
        }
        // Uses replace rather than add, so no back stack entry is created and the next back press
        // from the folder list reaches super.onBackPressed().
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, new FolderFragment());
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Interstitials are prepared here so the navigation listener can check isLoaded or
        // isAdLoaded on later taps. Only entry 0's network decides which one is prepared.
        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            if (Splace_Activity.adConfigs.get(0).network.equals("admob")) {
                try {
                    this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    this.admobInterstitial.setAdUnitId(AdSettings.interstitialAdUnitId);
                    this.admobInterstitial.setAdListener(new MainAdListener(this));
                    loadInterstitialAd();
                } catch (Exception ignored) {
                }
            } else if (Splace_Activity.adConfigs.get(0).network.equals("fb")) {
                // Uses fbMainInterstitialId, a separate field from the one AllVideosActivity uses.
                this.fbInterstitial = new InterstitialAd(this, Splace_Activity.adConfigs.get(0).fbMainInterstitialId);
                try {
                    this.fbInterstitial.setAdListener(new MainInterstitialListener(this));
                    this.fbInterstitial.loadAd();
                } catch (Exception ignored) {
                }
            }
        }
        getSupportActionBar().hide();
        this.prefs = new PrefsStore(getApplicationContext());
        // A nonzero "theme" value is used as the background drawable resource id; 0 keeps the
        // layout's background.
        if (PreferenceManager.getDefaultSharedPreferences(this.prefs.context).getInt("theme", 0) != 0) {
            getWindow().getDecorView().setBackgroundResource(PreferenceManager.getDefaultSharedPreferences(this.prefs.context).getInt("theme", 0));
        }
        // The folder list is put into the frame on every onCreate, including recreation.
        FolderFragment fragment = new FolderFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
        ((BottomNavigationView) findViewById(R.id.navigation)).setOnNavigationItemSelectedListener(this.navListener);
    }

    /**
     * Requires admobInterstitial to be non-null, which holds only after the "admob" branch of
     * onCreate has succeeded.
     */
    public final void loadInterstitialAd() {
        // Request built with the placeholder test device id.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        this.admobInterstitial.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        // A fresh PrefsStore is created on every resume before the theme is read again, so a theme
        // stored elsewhere is applied on return.
        this.prefs = new PrefsStore(getApplicationContext());
        if (PreferenceManager.getDefaultSharedPreferences(this.prefs.context).getInt("theme", 0) != 0) {
            getWindow().getDecorView().setBackgroundResource(PreferenceManager.getDefaultSharedPreferences(this.prefs.context).getInt("theme", 0));
        }
        super.onResume();
    }
}
