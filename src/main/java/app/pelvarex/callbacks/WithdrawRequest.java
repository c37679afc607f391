/*
 * Carries a withdrawal for the wallet screen. Name, account and email are fixed when the request
 * is built. The user id, payment method and amount are read from the screen each time h() runs,
 * the amount straight from the point input's current text.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WalletActivity;

import java.util.HashMap;
import java.util.Map;

public class WithdrawRequest extends c.b.b.v.h {

    public final WalletActivity activity;

    public final String name, account, email;

    public WithdrawRequest(WalletActivity activity, int method, String url, c.b.b.p.b listener, c.b.b.p.a errorListener, String name, String account, String email) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.account = account;
        this.email = email;
    }

    @Override
    public Map<String, String> h()
            throws c.b.b.a {
        Map<String, String> params = new HashMap<>();
        params.put("android_api", "YOUR_API_KEY");
        params.put("android_id", activity.userId);
        params.put("android_name", name);
        params.put("android_email", email);
        params.put("android_account", account);
        params.put("android_method", activity.paymentMethod);
        // The text goes out unparsed, so an empty or non-numeric entry is sent as typed.
        params.put("android_amount", activity.pointInput.getText().toString());
        return params;
    }
}
