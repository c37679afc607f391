/*
 * On every AppLovin ad click, makes three WatchActivity calls in a fixed order: sendBonusPoints
 * with bonusAmount as text, then startWatch, then loadingFragment.Z(false,false). Nothing here
 * guards against repeated clicks, so each click repeats all three calls.
 */
package app.pelvarex.callbacks;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.sk.Pelvarex.WatchActivity;

public class WatchAppLovinClickListener implements AppLovinAdClickListener {

    public final WatchActivity activity;

    public WatchAppLovinClickListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        //send point
        activity.sendBonusPoints(String.valueOf(activity.bonusAmount));
        //start watch
        activity.startWatch();
        //loading dialog off
        activity.loadingFragment.Z(false,false);
    }
}
