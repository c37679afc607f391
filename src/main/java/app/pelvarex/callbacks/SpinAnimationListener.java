/*
 * When the spin animation ends, shows a non-cancelable dialog on SpinActivity with the points won,
 * computed by SpinActivity.calculate from the wheel's final angle. Its collect button starts an
 * ad, posts countdownTask on the activity's handler and dismisses the dialog. The countdown
 * therefore begins only after the user collects, not when the wheel stops.
 */
package app.pelvarex.callbacks;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.sk.Pelvarex.SpinActivity;
import com.sk.pelvarex.R;
import com.startapp.sdk.adsbase.StartAppAd;

public class SpinAnimationListener implements Animation.AnimationListener {

    public final SpinActivity activity;

    public SpinAnimationListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Stored on the activity so the click handler below can dismiss it; each animation end
        // replaces the field with a new dialog.
        activity.dialog = new Dialog(activity);
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        // Back presses and outside taps cannot close it; in this code only the collect button
        // calls dismiss.
        activity.dialog.setCancelable(false);
        activity.dialog.setContentView(R.layout.point_add_dialog);
        TextView pointText = activity.dialog.findViewById(R.id.point_show);
        // degree % 360 drops full turns, and 360 minus that gives the angle measured the other
        // way. For example, degree 750 gives 750 % 360 = 30 and passes 330. A multiple of 360,
        // such as 720, passes 360 rather than 0.
        pointText.setText("Congratulation \n you win " + SpinActivity.calculate(activity, 360 - activity.degree % 360) + " point !");

        Button addBtn = activity.dialog.findViewById(R.id.collect_btn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create and load start ad
                StartAppAd startAppAd = new StartAppAd(activity);
                startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                startAppAd.showAd();
                //timer for spin

                activity.handler.post(activity.countdownTask);
                activity.dialog.dismiss();
            }
        });
        activity.dialog.show();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
