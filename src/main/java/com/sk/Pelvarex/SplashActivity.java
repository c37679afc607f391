/*
 * First screen: reads the device's ANDROID_ID, then runs a connectivity check after 1.5 seconds.
 * Coming back from any activity started for a result runs the check again right away.
 */
package com.sk.Pelvarex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import b.b.c.j;

import app.pelvarex.callbacks.SplashConnectivityCheck;

public class SplashActivity extends j {
    public String androidId;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the check is posted, since requests built from this screen send it.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        handler.postDelayed(new SplashConnectivityCheck(this), 1500);
    }

    // back from the network settings: check again
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handler.post(new SplashConnectivityCheck(this));
    }
}
