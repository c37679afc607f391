// Stand-in for the AppLovin ad SDK: no ad network is rebuilt here, so no ad shows.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    /**
     * Ignores the SDK and context and gives a dialog that never shows anything, where AppLovin's
     * dialog displays loaded ads.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }
}
