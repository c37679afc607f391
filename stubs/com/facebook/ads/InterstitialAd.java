// Stand-in for the Audience Network ad SDK: no ad network is rebuilt here, so no ad loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    /**
     * Always false, since `loadAd` does nothing. Audience Network reports true once an ad has
     * loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
