/*
 * Builds its map from a fixed android_api value and the splash screen's androidId, read when h()
 * runs, so the id must already be set by then. The other arguments go unchanged to the superclass.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashUrlRequest extends c.b.b.v.h {

    public final SplashActivity activity;

    public SplashUrlRequest(SplashActivity activity, int method, String url, c.b.b.p.b listener, c.b.b.p.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> h()
            throws c.b.b.a {
        Map<String, String> params = new HashMap<>();
        params.put("android_api", "YOUR_API_KEY");
        params.put("android_id", activity.androidId);
        return params;
    }
}
