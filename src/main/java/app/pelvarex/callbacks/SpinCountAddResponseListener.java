/*
 * Ignores the reply's content and reloads the spin screen's counts, refreshing its count text and
 * button.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SpinActivity;

public class SpinCountAddResponseListener implements c.b.b.p.b {

    public final SpinActivity activity;

    public SpinCountAddResponseListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        activity.loadCounts();
    }
}
