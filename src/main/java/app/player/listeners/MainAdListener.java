package app.player.listeners;

import android.content.Intent;

import app.folders.FolderFragment;

import com.player.hdplayer.R;
import com.player.hdplayer.activities.AllVideosActivity;
import com.player.hdplayer.activities.MainActivity;

public class MainAdListener extends d.c.b.a.k.a {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // admobTab picks the destination: 1 opens AllVideosActivity, 2 puts a new FolderFragment
        // into frameLayout. Any other value only closes the ad and loads nothing.
        if (activity.admobTab == 1) {
            activity.startActivity(new Intent(this.activity, AllVideosActivity.class));
            activity.loadAdmobInterstitial();
        }
        if (activity.admobTab == 2) {
            FolderFragment folderFragment = new FolderFragment();
            c.l.a.p transaction = activity.d().a();
            transaction.a(R.id.frameLayout, folderFragment);
            transaction.a();
            activity.loadAdmobInterstitial();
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
