// Stand-in for the StartApp ad SDK: no ad network is rebuilt here, so no ad shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing here. StartApp starts its SDK on this call.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
