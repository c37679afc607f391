/*
 * Only an ad click does anything. It passes the activity's bonusAmount, read at click time, as
 * text to WatchActivity.sendBonusPoints, so each repeated click sends again. Hidden, displayed and
 * not-displayed events are ignored.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WatchActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class WatchAdListener implements AdDisplayListener {

    public final WatchActivity activity;

    public WatchAdListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

        activity.sendBonusPoints(String.valueOf(activity.bonusAmount));

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
