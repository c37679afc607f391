/*
 * Parses the response string as JSON and calls MathActivity.showError only when the error flag is
 * true. A false flag does nothing. Unparseable text or a missing error key only prints a stack
 * trace.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.MathActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MathResponseListener implements c.b.b.p.b {

    public final MathActivity activity;

    public MathResponseListener(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("error")) {
                MathActivity.showError(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
