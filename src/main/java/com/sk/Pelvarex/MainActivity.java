/*
 * Home screen: wires four buttons to open the watch, spin, math and wallet screens, then queues
 * one request whose reply's message fills the notice text. The reply arrives after onCreate
 * returns, so until then the notice keeps whatever the layout gave it. A reply that is not JSON or
 * lacks a message leaves the notice unchanged.
 */
package com.sk.Pelvarex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.b.c.j;
import b.h.b.f;

import c.b.b.p;
import app.pelvarex.callbacks.MainErrorListener;
import app.pelvarex.callbacks.MainRequest;

import com.sk.pelvarex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends j {
    public TextView noticeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        noticeText = findViewById(R.id.notice_txt);

        opens(R.id.watch_btn, WatchActivity.class);
        opens(R.id.spin_btn, SpinActivity.class);
        opens(R.id.math_btn, MathActivity.class);
        opens(R.id.wallet_btn, WalletActivity.class);

        // method 1 is POST
        MainRequest request = new MainRequest(this, 1, "https://api.rewards.example/applist/Pelvarex/android/admin_get_url.php", new p.b() {
            @Override
            public void a(Object response) {
                try {
                    noticeText.setText(new JSONObject((String) response).getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new MainErrorListener(this));
        f.e0(this).a(request);
    }

    /**
     * Each click starts a new screen on top of home; home is not finished here, so Back returns to
     * it.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
