package app.badge.counter.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import me.leolin.shortcutbadger.impl.SonyHomeBadger;

/**
 * Resolver queries run on AsyncQueryHandler's worker thread, and results return to the thread that
 * created this handler.
 */
public class BadgeQueryHandler extends AsyncQueryHandler {
    /**
     * Asynchronous query handler class for the content resolver.
     *
     * @param mContentResolver Content resolver needed for handler.
     */
    public BadgeQueryHandler(SonyHomeBadger badger, ContentResolver mContentResolver) {
        super(mContentResolver);
    }
}
