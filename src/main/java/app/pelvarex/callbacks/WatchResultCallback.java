/*
 * Extends c.a.a.m. On a(...) it calls b() on the result it receives first, then passes the
 * activity's bonusAmount as text to sendBonusPoints.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WatchActivity;

public class WatchResultCallback extends c.a.a.m {

    public final WatchActivity activity;

    public WatchResultCallback(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.l result) {
        result.b();
        activity.sendBonusPoints(String.valueOf(activity.bonusAmount));
    }
}
