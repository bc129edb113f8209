/*
 * Stand-in for the AdMob SDK (an ad service, not part of this project): it never fills.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code AdMob reports when it has no ad for a request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
