/*
 * Contract for launcher badge counters: report compatible packages and set a component's count,
 * failing with BadgeException.
 */
package app.badge.counter;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeCounter {
    List<String> getCompatiblePackages();
    void setBadgeCount(Context ctx, ComponentName componentName, int badgeCount) throws BadgeException;
}
