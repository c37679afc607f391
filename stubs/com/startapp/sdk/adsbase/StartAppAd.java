// Stand-in for the StartApp ad SDK: no ad network is rebuilt here, so no ad shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {

    public enum AdMode { AUTOMATIC }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdMode mode) {
    }

    public boolean showAd() {
        return false;
    }

    /**
     * Always false, and the listener is never called, whereas StartApp calls `adNotDisplayed` when
     * it cannot show an ad.
     */
    public boolean showAd(AdDisplayListener listener) {
        return false;
    }
}
