/*
 * When an app-install native ad arrives, it inflates the ad layout, passes the ad and the new view
 * to the exit activity's static populate helper, and swaps the result into the activity's
 * placeholder frame.
 */
package app.adlisteners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.AdViewExitActivity;

public class ExitAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    public final AdViewExitActivity activity;

    public ExitAppInstallListener(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
        AdViewExitActivity.populateAppInstallAdView(this.activity, appInstallAd, nativeAppInstallAdView);
        // Clearing first means each load leaves only the newest ad view in the frame instead of
        // stacking them.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
