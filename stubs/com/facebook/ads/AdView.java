/*
 * Stand-in for the Audience Network SDK (an ad service, not part of this project): it never fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner slot that stays empty. */
public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    public void loadAd() {
    }
}
