/*
 * Runs the watch screen's one-second countdown through the activity's shared countdown field and
 * handler. Above zero, it reschedules the activity's countdownRunnable and shows the lowered
 * value. At zero, it re-enables the watch button and clears the timer text instead of
 * rescheduling.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WatchActivity;

public class CountdownRunnable implements Runnable {

    public final WatchActivity activity;

    public CountdownRunnable(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With countdown at 3, three runs show 2, 1 and 0, and a fourth run a second later takes
        // this branch.
        if (activity.countdown == 0) {
            activity.watchButtonCard.setEnabled(true);
            activity.countTimerText.setText("");
            // method 1 is POST; the reply reloads the counts
            WatchRequest countRequest = new WatchRequest(activity, 1, "https://api.rewards.example/applist/Pelvarex/android/user_video_imp_count_add.php", new c.b.b.p.b() {
                @Override
                public void a(Object response) {
                    activity.loadVideoCounts();
                }
            }, new WatchErrorListener(activity));
            b.h.b.f.e0(activity.getApplicationContext()).a(countRequest);
        } else {
            activity.handler.postDelayed(activity.countdownRunnable, 1000);
            activity.countdown--;
            activity.countTimerText.setText(String.valueOf(activity.countdown));
        }
    }
}
