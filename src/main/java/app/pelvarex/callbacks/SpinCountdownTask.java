/*
 * Runs the spin cooldown on the spin button by reposting the activity's countdownTask on the
 * handler every second. When countdown reaches zero, it re-enables the button and submits a
 * SpinCountAddRequest with the points for the current wheel angle.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SpinActivity;

public class SpinCountdownTask implements Runnable {

    public final SpinActivity activity;

    public SpinCountdownTask(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown == 0) {
            activity.spinButton.setEnabled(true);
            activity.spinButton.setText("Play Spin");
            // Uses the same angle formula as the win dialog, so it yields the value that dialog
            // showed, provided degree has not changed since.
            String points = String.valueOf(SpinActivity.calculate(activity, 360 - activity.degree % 360));
            // method 1 is POST
            SpinCountAddRequest spinPointRequest = new SpinCountAddRequest(activity, 1, "https://backend.example/android/user_spin_imp_count_add.php", new SpinCountAddResponseListener(activity), new SpinCountAddErrorListener(activity), points);
            b.h.b.f.e0(activity.getApplicationContext()).a(spinPointRequest);
        } else {
            // The repost happens before the decrement. A countdown of 3 shows 2, then 1, then 0,
            // and the run after showing 0 takes the zero branch. countdown must start at zero or
            // above, because a negative value never reaches the zero branch.
            activity.handler.postDelayed(activity.countdownTask, 1000);
            activity.countdown--;
            activity.spinButton.setText(String.valueOf(activity.countdown));
        }


    }
}
