/*
 * Stand-in for the Audience Network SDK (an ad service, not part of this project): it never fills.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}
