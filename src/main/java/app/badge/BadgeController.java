package app.badge;

import android.content.ComponentName;
import android.content.Context;

import app.badge.counter.BadgeCounter;
import app.badge.counter.BadgeException;
import app.badge.counter.ShortcutBadgerCounter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows count on the launcher icon through ShortcutBadger; refreshing is set while an
 * update runs.
 */
public class BadgeController {
    public final AtomicBoolean refreshing = new AtomicBoolean(false);
    public final Context context;
    public final ComponentName component;
    public final BadgeCounter counter = new ShortcutBadgerCounter();
    public int count;

    public BadgeController(Context context, ComponentName component) {
        this.context = context;
        this.component = component;
    }

    /**
     * Sets the badge to count, or to 0 when clearing. A launcher that refuses is only logged.
     */
    public void updateBadge(boolean clear) {
        refreshing.set(true);
        try {
            counter.setBadgeCount(context, component, clear ? 0 : count);
        } catch (BadgeException e) {
            e.printStackTrace();
        } finally {
            refreshing.set(false);
        }
    }

    public class BadgeService {
        public final BadgeController outer = BadgeController.this;
    }
}
