/*
 * Sends a fixed android_api value and the wallet screen's userId, read when h() runs rather than
 * when the request is built. Method, address and listeners pass unchanged to the superclass.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WalletActivity;

import java.util.HashMap;
import java.util.Map;

public class UserUrlRequest extends c.b.b.v.h {

    public final WalletActivity activity;

    public UserUrlRequest(WalletActivity activity, int method, String url, c.b.b.p.b listener, c.b.b.p.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> h()
            throws c.b.b.a {
        Map<String, String> params = new HashMap<>();
        params.put("android_api", "YOUR_API_KEY");
        params.put("android_id", activity.userId);
        return params;
    }
}
