// Stand-in for the AppLovin ad SDK: no ad network is rebuilt here, so no ad shows.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
