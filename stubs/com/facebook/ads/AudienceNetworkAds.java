// Stand-in for the Audience Network ad SDK: no ad network is rebuilt here, so no ad loads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here. Audience Network sets up its SDK on this call.
     */
    public static void initialize(Context context) {
    }
}
