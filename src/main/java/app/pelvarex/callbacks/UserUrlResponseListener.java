/*
 * Fills the wallet from the reply: the point total goes as text into the amount view, and the
 * balance is stored on the screen and shown in USD.
 */
package app.pelvarex.callbacks;

import android.widget.TextView;

import com.sk.Pelvarex.WalletActivity;
import com.sk.pelvarex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUrlResponseListener implements c.b.b.p.b {

    public final WalletActivity activity;

    public UserUrlResponseListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject obj = new JSONObject(response);
            TextView amountText = activity.findViewById(R.id.amount_txt);
            amountText.setText(obj.getString("android_point"));
            activity.balance = obj.getDouble("android_balance");
            // The double prints in Java's format, so a balance of 2 shows "2.0 USD".
            activity.convertAmountText.setText(activity.balance + " USD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
