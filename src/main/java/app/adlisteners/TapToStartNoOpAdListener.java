package app.adlisteners;

import com.player.hdplayer.localad.TapToStartActivity;

/**
 * The activity argument is unused, and load failures are ignored without any action.
 */
public class TapToStartNoOpAdListener extends d.c.b.a.k.a {
    public TapToStartNoOpAdListener(TapToStartActivity tapToStartActivity) {
    }

    @Override // d.c.b.a.k.a
    public void onAdFailedToLoad(int i) {
    }
}
