/*
 * Checked exception for badge-count failures, optionally carrying the underlying exception as
 * cause.
 */
package app.badge.counter;

public class BadgeException extends Exception {
    public BadgeException(String msg) { super(msg); }
    public BadgeException(String msg, Exception e) { super(msg, e); }
}
