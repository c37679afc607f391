/*
 * Tests the splash and home screens. With a network, the splash saves the device id and hands over
 * to home. Without one, an alert sends the user to settings and the check runs again on return.
 * Home shows the backend's notice and opens one screen per button.
 */
package com.sk.Pelvarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

// Jobs 1 and 2: the splash and the home screen
public class StartTest extends BackendTest {

    private SplashActivity launch() {
        // This fixed ANDROID_ID is what endsOnHome expects to find stored as USERID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds passes the splash's 1.5-second delay, so the connectivity check has run.
        waitSeconds(2);
        return splash;
    }

    private static void endsOnHome(SplashActivity splash) throws InterruptedException {
        // isFinishing turns true once the reply's finish() runs, so this waits for the whole reply
        // to be handled.
        until(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("device-7", splash.getSharedPreferences("savedata", Context.MODE_PRIVATE).getString("USERID", null));
    }

    @Test
    public void launchWithNetworkEndsOnHomeWithTheDeviceId() throws Exception {
        endsOnHome(launch());
    }

    @Test
    public void launchWithoutNetworkAsksForItAndChecksAgainOnReturn() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing both Wi-Fi and mobile info makes the device look offline to the check.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SplashActivity splash = launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Needed", shadowOf(dialog).getTitle().toString());
        assertEquals("Please Connect your internet", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Zero seconds still runs what is already posted, so the button's handler has started the
        // settings screen.
        waitSeconds(0);
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());

        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Delivering the result calls onActivityResult, which posts a new check; the result code
        // is not looked at.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        endsOnHome(splash);
    }

    @Test
    public void homeShowsTheNoticeAndOpensEachScreen() throws Exception {
        MainActivity home = open(MainActivity.class, "device-7");
        until(() -> "Welcome".contentEquals(home.noticeText.getText()));

        int[] buttons = {com.sk.pelvarex.R.id.watch_btn, com.sk.pelvarex.R.id.spin_btn, com.sk.pelvarex.R.id.math_btn, com.sk.pelvarex.R.id.wallet_btn};
        Class<?>[] screens = {WatchActivity.class, SpinActivity.class, MathActivity.class, WalletActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // latest click's screen.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
