/*
 * Decides at splash time whether to continue online. If neither the mobile nor the wifi network
 * reports CONNECTED, it fills builder fields with an icon, a title and a message. It then
 * registers an OK handler that opens system settings and calls c() on the builder. If either
 * network is connected, it creates a SplashUrlRequest wired to the splash URL response and error
 * listeners and passes it to a(...) on the object that b.h.b.f.e0 returns.
 */
package app.pelvarex.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.appcompat.app.AlertController;

import com.sk.Pelvarex.SplashActivity;
import com.sk.pelvarex.R;

public class SplashConnectivityCheck implements Runnable {


    public final SplashActivity activity;

    public SplashConnectivityCheck(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only these two transports are checked, so a device whose only link is another transport,
        // such as ethernet, takes the offline branch.
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // a device without a mobile or wifi radio has no info for it
        if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED) &&
                (wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED)) {

            b.b.c.i.a builder = new b.b.c.i.a(activity);
            AlertController.b params = builder.a;
            params.c = R.drawable.notification;
            params.e = "Internet Needed";
            params.g = "Please Connect your internet";
            builder.b(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Settings.ACTION_SETTINGS opens the top-level system settings, not a network
                    // page; the request code passed is 0.
                    activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);


                }
            });

            builder.c();
        } else {
            // method 1 is POST
            SplashUrlRequest urlRequest = new SplashUrlRequest(activity, 1, "https://backend.example/android/admin_get_url.php", new SplashUrlResponseListener(activity), new SplashUrlErrorListener(activity));
            b.h.b.f.e0(activity).a(urlRequest);

        }

    }
}
