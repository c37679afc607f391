// Stand-in for the AppLovin ad SDK: no ad network is rebuilt here, so no ad shows.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static AppLovinSdk getInstance(Context context) {
        // A new object on each call, where AppLovin hands back one shared instance.
        return new AppLovinSdk();
    }
}
