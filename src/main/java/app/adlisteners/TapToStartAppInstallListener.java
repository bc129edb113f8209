/*
 * When an app-install native ad arrives, it inflates the ad layout, passes the ad and the new view
 * to TapToStartActivity's static populate helper, and replaces whatever the placeholder frame held
 * with the result.
 */
package app.adlisteners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.TapToStartActivity;

public class TapToStartAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    public final TapToStartActivity activity;

    public TapToStartAppInstallListener(TapToStartActivity tapToStartActivity) {
        this.activity = tapToStartActivity;
    }

    @Override // com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        // Inflating with a null parent gives the view no layout params from the frame, so addView
        // later applies the frame's defaults.
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
        TapToStartActivity.populateAppInstallAdView(this.activity, appInstallAd, nativeAppInstallAdView);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
