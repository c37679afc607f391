/*
 * When the reply's error flag is true, its message appears in a long toast and the splash stays
 * open. Otherwise the device id is stored as USERID and home replaces the splash. Unparseable
 * replies or missing fields only print a stack trace.
 */
package app.pelvarex.callbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sk.Pelvarex.MainActivity;
import com.sk.Pelvarex.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashUrlResponseListener implements c.b.b.p.b {

    public final SplashActivity activity;

    public SplashUrlResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("error")) {
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } else {
                // Saved before leaving because the math and spin screens read USERID from this
                // same file, using "0" when it is absent.
                activity.getSharedPreferences("savedata", Context.MODE_PRIVATE).edit()
                        .putString("USERID", activity.androidId).apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
