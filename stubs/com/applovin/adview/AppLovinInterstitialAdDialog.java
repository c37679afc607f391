// Stand-in for the AppLovin ad SDK: no ad network is rebuilt here, so no ad shows.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdClickListener;

public class AppLovinInterstitialAdDialog {

    public void show() {
    }

    /**
     * The listener is dropped, so `adClicked` never fires, while AppLovin calls it when the ad is
     * clicked. `show` above is empty too.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }
}
