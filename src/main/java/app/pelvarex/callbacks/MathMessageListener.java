/*
 * Parses a response string as JSON and switches MathActivity's screen on its boolean error flag.
 * When the flag is true, it shows the task tab, reloads the counts and cancels the pending
 * countdownRunnable on the handler. When it is false, it puts the server's message into timerText
 * and hides the task tab.
 */
package app.pelvarex.callbacks;

import android.view.View;

import com.sk.Pelvarex.MathActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MathMessageListener implements c.b.b.p.b {

    public final MathActivity activity;

    public MathMessageListener(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // The cast assumes the response object is a String; any other type throws
        // ClassCastException, which the JSONException catch below does not handle.
        String response = (String) o;
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("error")) {

                activity.loadingFragment.Z(false,false);
                activity.timerText.setVisibility(View.GONE);
                activity.taskTab.setVisibility(View.VISIBLE);
                activity.loadCounts();
                activity.handler.removeCallbacks(activity.countdownRunnable);
            } else {
                activity.loadingFragment.Z(false,false);
                activity.timerText.setText(obj.getString("message"));
                activity.timerText.setVisibility(View.VISIBLE);
                activity.taskTab.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing error or message key ends here, after any UI calls that
            // already ran.
            e.printStackTrace();
        }
    }
}
