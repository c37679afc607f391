// Stand-in for the Unity Ads SDK: no ad network is rebuilt here, so no ad is ever ready.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public static void initialize(Activity activity, String gameId) {
    }

    /**
     * Always false, unlike Unity Ads, which reports true once an ad is loaded. `show` below does
     * nothing.
     */
    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
    }
}
