/*
 * Shows the withdrawal reply's message in a long toast and turns the wallet's submit button back
 * on; unparseable replies only print a stack trace.
 */
package app.pelvarex.callbacks;

import android.widget.Toast;

import com.sk.Pelvarex.WalletActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawResponseListener implements c.b.b.p.b {

    public final WalletActivity activity;

    public WithdrawResponseListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject obj = new JSONObject(response);
            Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the button comes back on even when the reply cannot be parsed.
        activity.submitButton.setEnabled(true);
    }
}
