/*
 * Runs the video-watching reward screen. On open it loads the user's watch counters and keeps the
 * "watch" and "bonus" cards in step with them. A watch tap opens a points dialog whose collect
 * button shows ads and starts a CountdownRunnable. Once the daily limit is reached, the bonus card
 * shows ads, sends bonus points and starts a watch session. A self-reposting bonusRunnable calls
 * sendWatchEnd every three seconds from onCreate onward. Every exit path must remove both
 * runnables from their handlers, or they keep firing after the screen is gone.
 */
package com.sk.Pelvarex;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import b.b.c.j;
import b.h.b.f;

import c.b.b.p;
import c.b.b.t;
import c.b.b.v.h;
import app.pelvarex.callbacks.CountdownRunnable;
import app.pelvarex.callbacks.LoadingFragment;
import app.pelvarex.callbacks.WatchAdListener;
import app.pelvarex.callbacks.WatchAppLovinClickListener;
import app.pelvarex.callbacks.WatchErrorListener;
import app.pelvarex.callbacks.WatchResponseListener;
import app.pelvarex.callbacks.WatchRequest;
import app.pelvarex.callbacks.WatchResultCallback;
import app.pelvarex.callbacks.WatchRetryCallback;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.sk.pelvarex.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchActivity extends j {
    public CardView watchButtonCard;
    public CardView bonusCard;
    public TextView timerText, countTimerText, countText;
    public RelativeLayout taskTab;
    /**
     * Both are built in onCreate. They are created once and reused, so removeCallbacks with the
     * same reference cancels any pending runs.
     */
    public Runnable countdownRunnable, bonusRunnable;
    public int countdown;
    public Dialog pointDialog;


    public String userId;
    /**
     * All four counters are filled only by loadVideoCounts from the server reply and stay 0 until
     * the first reply arrives.
     */
    public int bonusAmount;
    public int videoImpressions, adminVideoImpressions, videoAmount;

    /**
     * Separate handlers let the countdown and the bonus loop be posted and cancelled independently
     * of each other.
     */
    public Handler handler = new Handler();
    public Handler bonusHandler = new Handler();


    public InterstitialAd facebookInterstitial;
    public LoadingFragment loadingFragment;
    public AppLovinInterstitialAdDialog appLovinAd;
    public static final int defaultValue = 0;


    @Override
    public void onBackPressed() {
        // Both handlers are cleared before leaving; the toolbar arrow and onDestroy repeat this so
        // no exit path leaves a runnable posted.
        handler.removeCallbacks(countdownRunnable);
        bonusHandler.removeCallbacks(bonusRunnable);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);

        // Falls back to "0" when no user id is stored, and that value is then sent in every
        // request below.
        SharedPreferences prefs = getSharedPreferences("savedata", MODE_PRIVATE);
        userId = prefs.getString("USERID", "0");

        Toolbar toolbar = findViewById(R.id.toolbar);
        t(toolbar);
        p().m(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                bonusHandler.removeCallbacks(bonusRunnable);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        loadingFragment = new LoadingFragment();
        loadingFragment.c0(k(), "LOADING");
        loadingFragment.b0(false);

        UnityAds.initialize(this, getString(R.string.unityGameID));

        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        StartAppAd startAppAd = new StartAppAd(WatchActivity.this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd();





        // The interstitial is shown only if isAdLoaded is already true right after loadAd. In that
        // case a fresh instance is created and loaded so another ad is ready for next time.
        AudienceNetworkAds.initialize(this);
        facebookInterstitial = new InterstitialAd(this, getString(R.string.facebook_interial));
        facebookInterstitial.loadAd();
        if (facebookInterstitial.isAdLoaded()){
            facebookInterstitial.show();
            facebookInterstitial = new InterstitialAd(this, getString(R.string.facebook_interial));
            facebookInterstitial.loadAd();
        }


        // The first fetch of the counters; its reply decides whether the watch card is enabled or
        // the bonus card is shown.
        loadVideoCounts();

        //Click to watch card
        watchButtonCard = findViewById(R.id.watch_btn_card);

        //Click to collect card
        bonusCard = findViewById(R.id.bonus_card);

        timerText = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);

        // Built with this activity so it can reach the shared fields such as countdown and the two
        // text views.
        countdownRunnable = new CountdownRunnable(this);

        //Today count
        countText = findViewById(R.id.count);
        countTimerText = findViewById(R.id.count_timer);

        watchButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is disabled at the start of every tap. It is enabled again only by a
                // loadVideoCounts reply that shows the limit has not been reached.
                watchButtonCard.setEnabled(false);

                // Reset to 15 on every tap, before the dialog opens, so each countdown starts from
                // the same value.
                countdown = 15;

                // Below the daily limit, for example 3 of 10, the dialog is offered. At or above
                // it, for example 10 of 10, the counters are fetched again instead.
                if (videoImpressions < adminVideoImpressions) {

                    pointDialog = new Dialog(WatchActivity.this);
                    pointDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so the collect button is the only way to dismiss it, and
                    // that button always starts the countdown.
                    pointDialog.setCancelable(false);
                    pointDialog.setContentView(R.layout.point_add_dialog);
                    TextView pointText = pointDialog.findViewById(R.id.point_show);
                    pointText.setText("Congratulation \n you win " + videoAmount + " point !");
                    Button collectButton = pointDialog.findViewById(R.id.collect_btn);
                    collectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            StartAppAd startAppAd = new StartAppAd(WatchActivity.this);
                            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                            startAppAd.showAd();

                            appLovinAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(WatchActivity.this), WatchActivity.this);
                            appLovinAd.show();

                            if (UnityAds.isReady()) UnityAds.show(WatchActivity.this);
                            else UnityAds.initialize(WatchActivity.this, getString(R.string.unityGameID));


                            // The countdown is posted only after the ads and this call have run,
                            // and the dialog is dismissed last.
                            c.a.a.a.e(getString(R.string.ZONE_IDS), new WatchRetryCallback(WatchActivity.this));


                            handler.post(countdownRunnable);
                            pointDialog.dismiss();
                        }
                    });
                    pointDialog.show();

                    StartAppAd startAppAd = new StartAppAd(WatchActivity.this);
                    startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                    startAppAd.showAd();

                } else {
                    // A fresh fetch re-enables the card if the server now reports fewer
                    // impressions than the limit; otherwise the card stays disabled.
                    loadVideoCounts();
                }
            }
        });

        bonusRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before doing the work keeps the loop going every 3000 ms until
                // removeCallbacks is called. The loop starts in onCreate, not when a watch begins.
                bonusHandler.postDelayed(bonusRunnable, 3000);

                sendWatchEnd(WatchActivity.this);

            }
        };
        bonusHandler.post(bonusRunnable);

        bonusCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                StartAppAd startAppAd = new StartAppAd(WatchActivity.this);
                startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                startAppAd.showAd(new WatchAdListener(WatchActivity.this));

                appLovinAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(WatchActivity.this), WatchActivity.this);
                appLovinAd.show();

                appLovinAd.setAdClickListener(new WatchAppLovinClickListener(WatchActivity.this));

                // Bonus points are sent only when a Unity ad was ready and shown. startWatch runs
                // in both branches.
                if (UnityAds.isReady()) {
                    UnityAds.show(WatchActivity.this);

                    //Bonus Amount send
                    sendBonusPoints(String.valueOf(bonusAmount));

                    //Start Watch
                    startWatch();

                    loadingFragment.Z(false, false);
                }
                else {
                    // When no Unity ad is ready, Unity is initialised again and a
                    // WatchResultCallback is handed on, with no bonus points sent from here.
                    UnityAds.initialize(WatchActivity.this, getString(R.string.unityGameID));


                    c.a.a.a.e(getString(R.string.ZONE_IDS), new WatchResultCallback(WatchActivity.this));


                    startWatch();
                }

                // Disabled after either branch so a single tap is the only bonus request from this
                // screen instance.
                bonusCard.setEnabled(false);
            }
        });

        findViewById(R.id.count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts this screen with its own intent, which runs onCreate again and fetches
                // the counters anew.
                startActivity(getIntent());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels pending runs so neither handler calls back into this activity after it is
        // destroyed.
        handler.removeCallbacks(countdownRunnable);
        bonusHandler.removeCallbacks(bonusRunnable);
        super.onDestroy();
    }


    /**
     * Both the reply and any error are ignored, so a failed send shows nothing to the user. The
     * application context is used to queue the request.
     */
    public final void sendBonusPoints(final String amount) {

        h request = new h(1, "https://api.rewards.example/applist/Pelvarex/android/bonus_point.php", new p.b() {
            @Override
            public void a(Object response) {

            }
        }, new p.a() {
            @Override
            public void a(t error) {

            }
        }) {
            // Builds a fresh map on every call with the api key, the user id and the amount
            // captured from the argument.
            @Override
            public Map<String, String> h() throws c.b.b.a {
                Map<String,String> map = new HashMap<>();
                map.put("android_api", "YOUR_API_KEY");
                map.put("android_id", userId);
                map.put("android_amount", amount);
                return map;
            }
        };
        f.e0(getApplicationContext()).a(request);
    }


    // Get Video All Info
    public final void loadVideoCounts() {
        // The four counters are read as strings and parsed to int. A reply without one of these
        // keys raises JSONException, which is only printed, and leaves the counters and cards as
        // they were.
        h request = new h(1, "https://api.rewards.example/applist/Pelvarex/android/user_get_url.php", new p.b() {
            @Override
            public void a(Object response) {
                try {
                    JSONObject jsonobject = new JSONObject((String) response);

                    videoImpressions = Integer.parseInt(jsonobject.getString("android_video_imp"));
                    adminVideoImpressions = Integer.parseInt(jsonobject.getString("android_admin_video_imp"));
                    videoAmount = Integer.parseInt(jsonobject.getString("android_video_amount"));
                    bonusAmount = Integer.parseInt(jsonobject.getString("android_bonus_amount"));

                    // Shown as "done/limit", for example "3/10".
                    countText.setText(videoImpressions + "/" + adminVideoImpressions);

                    // Reaching the limit turns the screen into bonus mode: the watch card is
                    // disabled and the bonus card is shown. Below it, the reverse applies.
                    if (videoImpressions >= adminVideoImpressions) {
                        watchButtonCard.setEnabled(false);
                        bonusCard.setVisibility(View.VISIBLE);
                    } else {
                        watchButtonCard.setEnabled(true);
                        bonusCard.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new p.a() {
            // A network failure leaves the counters and both cards unchanged.
            @Override
            public void a(t error) {

            }
        }) {
            @Override
            public Map<String, String> h() throws c.b.b.a {
                Map<String,String> map = new HashMap<>();
                map.put("android_api", "YOUR_API_KEY");
                map.put("android_id",userId);
                return map;
            }
        };
        f.e0(this).a(request);
    }


    // Start a watch session; an error reply ends it
    public final void startWatch() {
        // A reply whose "error" field is true ends the session at once via sendWatchEnd. A false
        // value does nothing here, and a missing field is caught and printed.
        h request = new h(1, "https://api.rewards.example/applist/Pelvarex/android/watch_start.php", new p.b() {
            @Override
            public void a(Object response) {
                try {
                    JSONObject json = new JSONObject((String) response);
                    boolean error = json.getBoolean("error");

                    if (error) {
                        sendWatchEnd(WatchActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new p.a() {
            @Override
            public void a(t error) {

            }
        }) {
            @Override
            public Map<String, String> h() throws c.b.b.a {
                Map<String,String> map = new HashMap<>();
                map.put("android_id", userId);
                map.put("android_api", "YOUR_API_KEY");
                return map;
            }
        };
        f.e0(this).a(request);
    }

    // End the watch session
    public static void sendWatchEnd(WatchActivity activity) {
        // Static and taking the activity explicitly, so the bonus loop and startWatch can both
        // call it. A new request is built and queued on each call, so the three-second loop sends
        // one per run.
        WatchRequest request = new WatchRequest(activity, 1, "https://api.rewards.example/applist/Pelvarex/android/watch_end.php", new WatchResponseListener(activity), new WatchErrorListener(activity));
        f.e0(activity).a(request);
    }

}
