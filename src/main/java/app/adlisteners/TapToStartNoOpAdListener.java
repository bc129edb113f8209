/*
 * Ad listener that discards its activity and swallows load failures; all other callbacks keep the
 * base class behaviour.
 */
package app.adlisteners;

import com.player.hdplayer.localad.TapToStartActivity;

public class TapToStartNoOpAdListener extends com.google.android.gms.ads.AdListener {
    public TapToStartNoOpAdListener(TapToStartActivity tapToStartActivity) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
    }
}
