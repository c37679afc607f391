/*
 * Math task screen: a right answer to a random sum posts the math amount, raises the local count
 * and deals a new sum. A handler loop started in onCreate sends a request every three seconds, and
 * both Back and onDestroy remove it so it stops with the screen. loadCounts fetches the done
 * count, the limit and the amount per answer, and showCount turns count and limit into the count
 * text and the submit button's state.
 */
package com.sk.Pelvarex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.j;
import b.h.b.f;

import c.b.b.p;
import app.pelvarex.callbacks.LoadingFragment;
import app.pelvarex.callbacks.MathAmountRequest;
import app.pelvarex.callbacks.MathErrorListener;
import app.pelvarex.callbacks.MathMessageListener;
import app.pelvarex.callbacks.MathNoopErrorListener;
import app.pelvarex.callbacks.MathRequest;
import app.pelvarex.callbacks.MathResponseListener;
import app.pelvarex.callbacks.MathUserRequest;

import com.sk.pelvarex.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MathActivity extends j {
    private static final String API = "https://backend.example/android/";

    public String androidId;
    public LoadingFragment loadingFragment;
    public TextView timerText, sumText, countText;
    public RelativeLayout taskTab;
    public EditText answerInput;
    public Button submitButton;
    public Handler handler = new Handler();
    public Runnable countdownRunnable;
    /**
     * mathImpressions, adminMathImpressions and mathAmount come from loadCounts and stay 0 until
     * its reply; answer holds the current sum's total.
     */
    public int mathImpressions, adminMathImpressions, mathAmount, answer;

    @Override
    public void onBackPressed() {
        // Stop the loop first; a run left posted would keep sending requests after this screen is
        // gone.
        handler.removeCallbacks(countdownRunnable);

        // Opens a new home screen instead of returning to one underneath, then finishes this one.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math);

        // Falls back to "0" when the splash never stored an id.
        androidId = getSharedPreferences("savedata", MODE_PRIVATE).getString("USERID", "0");

        timerText = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);
        sumText = findViewById(R.id.sum_txt);
        answerInput = findViewById(R.id.answer_box);
        submitButton = findViewById(R.id.submit_btn);
        countText = findViewById(R.id.count);

        loadingFragment = new LoadingFragment();
        loadingFragment.c0(k(), "LOADING");
        loadingFragment.b0(false);

        newSum();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String typed = answerInput.getText().toString();
                if (typed.isEmpty()) {
                    answerInput.setError("Enter your answer");
                } else if (!typed.equals(String.valueOf(answer))) {
                    Toast.makeText(getApplicationContext(), "Wrong answer, try again", Toast.LENGTH_SHORT).show();
                } else {
                    // method 1 is POST
                    MathAmountRequest request = new MathAmountRequest(MathActivity.this, 1, API + "user_math_imp_count_add.php", new MathResponseListener(MathActivity.this), new MathNoopErrorListener(MathActivity.this), String.valueOf(mathAmount));
                    f.e0(MathActivity.this).a(request);
                    // The count rises locally without waiting for the reply, so at 9/10 the tenth
                    // right answer turns submit off at once. A later loadCounts replaces it with
                    // the server's count.
                    mathImpressions++;
                    showCount();
                    answerInput.setText("");
                    newSum();
                }
            }
        });

        // polls the wait; the first reply closes the loading dialog
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling comes first, so each run queues the next one; only removeCallbacks
                // ends the loop.
                handler.postDelayed(countdownRunnable, 3000);
                MathRequest request = new MathRequest(MathActivity.this, 1, API + "math_end.php", new MathMessageListener(MathActivity.this), new MathErrorListener(MathActivity.this));
                f.e0(MathActivity.this).a(request);
            }
        };
        handler.post(countdownRunnable);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    /**
     * Each operand is 1 to 50, so answer is 2 to 100; 17 and 25 give 42 and "17 + 25 = ?".
     * MathTest reads the operands back by splitting this text on spaces.
     */
    public final void newSum() {
        Random random = new Random();
        int first = random.nextInt(50) + 1;
        int second = random.nextInt(50) + 1;
        answer = first + second;
        sumText.setText(first + " + " + second + " = ?");
    }

    public final void showCount() {
        countText.setText(mathImpressions + "/" + adminMathImpressions);
        // At 9/10 the button stays on and at 10/10 it goes off; a limit of 0 keeps it off.
        submitButton.setEnabled(mathImpressions < adminMathImpressions);
    }

    public final void loadCounts() {
        // Replaces all three values from the reply and redraws, so any count submit raised locally
        // is overwritten by the server's.
        MathUserRequest request = new MathUserRequest(this, 1, API + "user_get_url.php", new p.b() {
            @Override
            public void a(Object response) {
                try {
                    JSONObject jsonobject = new JSONObject((String) response);
                    mathImpressions = Integer.parseInt(jsonobject.getString("android_math_imp"));
                    adminMathImpressions = Integer.parseInt(jsonobject.getString("android_admin_math_imp"));
                    mathAmount = Integer.parseInt(jsonobject.getString("android_math_amount"));
                    showCount();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new MathErrorListener(this));
        f.e0(this).a(request);
    }

    // the backend refused the points: tell the user and show its count again
    public static void showError(MathActivity activity) {
        Toast.makeText(activity, "Points not added, try again later", Toast.LENGTH_SHORT).show();
        activity.loadCounts();
    }
}
