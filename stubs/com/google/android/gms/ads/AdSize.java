/*
 * Stand-in for the AdMob SDK (an ad service, not part of this project): it never fills.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
