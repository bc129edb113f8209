/*
 * Runnable that calls updateBadge(false) on the owner's outer controller only while its refreshing
 * flag reads false.
 */
package app.badge;

public class DelayedRefresher implements Runnable {
    public DelayedRefresher(BadgeController.BadgeService outer) { this.owner = outer; }
    @Override
    public void run() {
        if (!owner.outer.refreshing.get()) {
            owner.outer.updateBadge(false);
        }
    }
    public final BadgeController.BadgeService owner;
}
