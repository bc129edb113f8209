/*
 * Ad listener that ignores its activity and swallows load failures, leaving every other callback
 * to the base class.
 */
package app.adlisteners;

import com.player.hdplayer.localad.AdViewExitActivity;

public class ExitNoOpAdListener extends com.google.android.gms.ads.AdListener {
    public ExitNoOpAdListener(AdViewExitActivity adViewExitActivity) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
    }
}
