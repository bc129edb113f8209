/*
 * Stand-in for the Audience Network SDK (an ad service, not part of this project): it never fills.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
