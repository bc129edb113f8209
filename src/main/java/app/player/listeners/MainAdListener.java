/*
 * AdMob listener for MainActivity that, once the interstitial closes, carries out the navigation
 * recorded in admobPendingItem and then reloads through loadInterstitialAd. The load and failure
 * callbacks add nothing beyond the base class.
 */
package app.player.listeners;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import app.folders.FolderFragment;

import com.player.hdplayer.R;
import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.MainActivity;

public class MainAdListener extends com.google.android.gms.ads.AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // admobPendingItem picks the destination: 1 opens AllVideosActivity, 2 puts a new FolderFragment
        // into frameLayout. Any other value only closes the ad and loads nothing.
        if (activity.admobPendingItem == 1) {
            activity.startActivity(new Intent(this.activity, AllVideosActivity.class));
            activity.loadInterstitialAd();
        }
        // Separate ifs rather than else-if, but values 1 and 2 exclude each other, so at most one
        // branch runs.
        if (activity.admobPendingItem == 2) {
            FolderFragment folderFragment = new FolderFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, folderFragment);
            // commit schedules the replacement instead of running it at once.
            transaction.commit();
            // The reload comes after navigation in both branches.
            activity.loadInterstitialAd();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
