/*
 * Reacts only to clicks on a displayed ad. Each click builds a SpinBonusRequest carrying the
 * activity's bonusPoints as text, wired to the spin bonus response and error listeners. The
 * request is passed to a(...) on the object that b.h.b.f.e0 returns. Hidden, displayed and
 * not-displayed events are ignored.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SpinActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class SpinAdListener implements AdDisplayListener {

    public final SpinActivity activity;

    public SpinAdListener(SpinActivity activity) {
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
        // Read at click time, so a repeated click builds another request with the current value.
        String bonusPoint = String.valueOf(activity.bonusPoints);
        // method 1 is POST
        SpinBonusRequest bonusRequest = new SpinBonusRequest(activity, 1, "https://backend.example/android/bonus_point.php", new SpinBonusResponseListener(activity), new SpinBonusErrorListener(activity), bonusPoint);
        b.h.b.f.e0(activity.getApplicationContext()).a(bonusRequest);
    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
