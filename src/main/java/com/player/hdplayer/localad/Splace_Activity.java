package com.player.hdplayer.localad;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.player.hdplayer.R;

import app.adlisteners.AdConfig;
import app.adlisteners.SplashInterstitialListener;

import java.util.ArrayList;

/**
 * Launcher splash. With "fb" as the first ad network it waits for the interstitial, whose listener
 * moves on; otherwise it opens the start screen at once.
 */
public class Splace_Activity extends AppCompatActivity {
    // No ad server is part of this app, so the list stays empty and every screen skips its ads.
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (adConfigs.size() > 0 && adConfigs.get(0).network.equals("fb")) {
            interstitialAd = new InterstitialAd(this, adConfigs.get(0).fbInterstitialId);
            interstitialAd.setAdListener(new SplashInterstitialListener(this));
            interstitialAd.loadAd();
        } else {
            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }
}
