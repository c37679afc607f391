/*
 * Spin wheel screen: on open it shows an ad and loads the spin count, limit and bonus. A tap spins
 * the wheel by a random angle with SpinAnimationListener attached. calculate turns the angle left
 * under the pointer into a sector's points.
 */
package com.sk.Pelvarex;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c.j;
import b.h.b.f;

import c.b.b.p;
import app.pelvarex.callbacks.SpinAdListener;
import app.pelvarex.callbacks.SpinAnimationListener;
import app.pelvarex.callbacks.SpinCountdownTask;
import app.pelvarex.callbacks.SpinErrorListener;
import app.pelvarex.callbacks.SpinPointRequest;

import com.sk.pelvarex.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends j {
    // the wheel's points, sector by sector, clockwise from the pointer
    private static final int[] SECTOR_POINTS = {10, 20, 30, 40, 50, 60, 70, 80};

    public String androidId;
    /**
     * degree and countdown are set on each tap; bonusPoints is set on each loadCounts reply.
     */
    public int bonusPoints, degree, countdown;
    public Dialog dialog;
    public Handler handler = new Handler();
    public SpinCountdownTask countdownTask;
    public Button spinButton;
    public TextView countText;
    public ImageView wheel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        androidId = getSharedPreferences("savedata", MODE_PRIVATE).getString("USERID", "0");

        wheel = findViewById(R.id.wheel);
        spinButton = findViewById(R.id.spin_btn);
        countText = findViewById(R.id.count);
        countdownTask = new SpinCountdownTask(this);

        // The ad SDK is initialised with the starrpp_appid string and its splash ad is turned off
        // before the ad is loaded and shown; ad events go to SpinAdListener.
        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        StartAppAd startAppAd = new StartAppAd(SpinActivity.this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd(new SpinAdListener(SpinActivity.this));

        loadCounts();

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Off at once so another tap cannot start a second spin while this one runs.
                spinButton.setEnabled(false);
                countdown = 10;
                // 720 to 1079: two full turns plus 0 to 359 degrees. With 800 the wheel ends 80
                // degrees clockwise past its start, leaving the sector at 280 under the pointer,
                // which calculate maps to 70 points.
                degree = 720 + new Random().nextInt(360);

                // Starts from 0 on every tap, not where the last spin stopped; the pivot is the
                // wheel's centre.
                RotateAnimation rotation = new RotateAnimation(0, degree,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setDuration(3000);
                // Keeps the final angle after the 3-second animation instead of snapping back.
                rotation.setFillAfter(true);
                rotation.setAnimationListener(new SpinAnimationListener(SpinActivity.this));
                wheel.startAnimation(rotation);
            }
        });
    }

    // Spin count and bonus; a full count keeps the spin button off
    public final void loadCounts() {
        // method 1 is POST
        SpinPointRequest request = new SpinPointRequest(this, 1, "https://backend.example/android/user_get_url.php", new p.b() {
            @Override
            public void a(Object response) {
                try {
                    JSONObject jsonobject = new JSONObject((String) response);
                    int spinImpressions = Integer.parseInt(jsonobject.getString("android_spin_imp"));
                    int adminSpinImpressions = Integer.parseInt(jsonobject.getString("android_admin_spin_imp"));
                    bonusPoints = Integer.parseInt(jsonobject.getString("android_bonus_amount"));

                    countText.setText(spinImpressions + "/" + adminSpinImpressions);
                    // 3/10 turns the button on and 10/10 turns it off; nothing else in this class
                    // turns it back on.
                    spinButton.setEnabled(spinImpressions < adminSpinImpressions);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new SpinErrorListener(this));
        f.e0(this).a(request);
    }

    // The points of the sector under the pointer; angle is clockwise from the pointer, in degrees
    public static int calculate(SpinActivity activity, int angle) {
        // Each of the 8 sectors spans 360 / 8 = 45 degrees: 280 gives index 6, so 70, and 360
        // wraps to 0, so 10. A negative angle would keep its sign under % and index below 0.
        return SECTOR_POINTS[angle % 360 / (360 / SECTOR_POINTS.length)];
    }
}
