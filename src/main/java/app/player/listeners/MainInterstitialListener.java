package app.player.listeners;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.R;
import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.MainActivity;

import app.folders.FolderFragment;

/**
 * Counterpart of MainAdListener; the destination comes from fbPendingItem instead of admobPendingItem.
 */
public class MainInterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // fbPendingItem 1 opens AllVideosActivity and 2 puts a new FolderFragment into frameLayout.
        // loadAd runs only in these branches, so any other value leaves fbInterstitial
        // unreloaded.
        if (activity.fbPendingItem == 1) {
            activity.startActivity(new Intent(activity, AllVideosActivity.class));
            activity.fbInterstitial.loadAd();
        }
        if (activity.fbPendingItem == 2) {
            FolderFragment folderFragment = new FolderFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, folderFragment);
            transaction.commit();
            activity.fbInterstitial.loadAd();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
