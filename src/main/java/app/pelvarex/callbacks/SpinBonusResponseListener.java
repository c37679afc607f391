/*
 * Parses the reply text as JSON and shows its message in a short toast. A reply that is not JSON
 * or has no message field only prints the stack trace, so the user sees nothing.
 */
package app.pelvarex.callbacks;

import android.widget.Toast;

import com.sk.Pelvarex.SpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinBonusResponseListener implements c.b.b.p.b {

    public final SpinActivity activity;

    public SpinBonusResponseListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject obj = new JSONObject(response);
            Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
