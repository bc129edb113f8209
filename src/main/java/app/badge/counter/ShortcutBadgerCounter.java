package app.badge.counter;

import android.content.ComponentName;
import android.content.Context;

import me.leolin.shortcutbadger.Badger;
import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * BadgeCounter through ShortcutBadger, which picks the badger for the launcher in use and badges
 * the app's launch activity.
 */
public class ShortcutBadgerCounter implements BadgeCounter {
    /**
     * The launchers that ShortcutBadger's own badgers (its BADGERS list) report.
     */
    @Override
    public List<String> getCompatiblePackages() {
        List<String> packages = new ArrayList<>();
        try {
            Field badgers = ShortcutBadger.class.getDeclaredField("BADGERS");
            badgers.setAccessible(true);
            for (Object badger : (List<?>) badgers.get(null)) {
                packages.addAll(((Badger) ((Class<?>) badger).newInstance()).getSupportLaunchers());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packages;
    }

    @Override
    public void setBadgeCount(Context ctx, ComponentName componentName, int badgeCount) throws BadgeException {
        try {
            ShortcutBadger.applyCountOrThrow(ctx, badgeCount);
        } catch (ShortcutBadgeException e) {
            throw new BadgeException(e.getMessage(), e);
        }
    }
}
