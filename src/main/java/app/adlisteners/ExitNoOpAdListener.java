package app.adlisteners;

import com.player.hdplayer.localad.AdViewExitActivity;

/**
 * The activity argument is ignored, and load failures are dropped silently.
 */
public class ExitNoOpAdListener extends d.c.b.a.k.a {
    public ExitNoOpAdListener(AdViewExitActivity adViewExitActivity) {
    }

    @Override // d.c.b.a.k.a
    public void onAdFailedToLoad(int i) {
    }
}
