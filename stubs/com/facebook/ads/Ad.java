/*
 * Stand-in for the Audience Network SDK (an ad service, not part of this project): it never fills.
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
