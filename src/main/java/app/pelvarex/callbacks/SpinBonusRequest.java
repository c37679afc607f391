/*
 * Carries an amount for the spin screen's user. The constructor hands method, address and both
 * listeners straight to the superclass. h() builds a new map of a fixed android_api value, the
 * screen's androidId as it stands when h() runs, and the amount exactly as passed in.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SpinActivity;

import java.util.HashMap;
import java.util.Map;

public class SpinBonusRequest extends c.b.b.v.h {

    public final SpinActivity activity;

    public final String amount;

    public SpinBonusRequest(SpinActivity activity, int method, String url, c.b.b.p.b listener, c.b.b.p.a errorListener, String amount) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public Map<String, String> h()
            throws c.b.b.a {
        Map<String, String> params = new HashMap<>();
        params.put("android_api", "YOUR_API_KEY");
        params.put("android_id", activity.androidId);
        params.put("android_amount", amount);
        return params;
    }
}
