/*
 * Tests the watch screen through the backend user record it changes: `videoCount`, `videoWaitEnd`
 * and points. A reward is collected through the dialog and its countdown. A full count brings the
 * bonus card and a wait that later empties the count. Closing the screen from the count and
 * destroying it must leave no bonus callback queued. Counts and amounts in the checks follow the
 * backend defaults: a limit of 10, 10 points a video and a bonus of 5.
 */
package com.sk.Pelvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.pelvarex.callbacks.WatchAdListener;
import backend.BackendServer;

import com.sk.pelvarex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Jobs 3 and 4: the Watch screen
public class WatchTest extends BackendTest {

    @Test
    public void collectCountsDownThenAddsTheVideo() throws Exception {
        WatchActivity watch = open(WatchActivity.class, "viewer");
        // The user starts at 0 videos against the default `backend.videoLimit` of 10.
        until(() -> "0/10".contentEquals(watch.countText.getText()));
        watch.watchButtonCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 10 matches the backend's default `backend.videoAmount`.
        assertEquals("Congratulation \n you win 10 point !", ((TextView) dialog.findViewById(R.id.point_show)).getText().toString());
        dialog.findViewById(R.id.collect_btn).performClick();
        waitSeconds(5);
        // Five seconds into the countdown the timer reads 9. The count and points are checked only
        // after ten more seconds.
        assertEquals("9", watch.countTimerText.getText().toString());
        waitSeconds(10);
        until(() -> "1/10".contentEquals(watch.countText.getText()));
        // One video at the default `videoAmount` gives 10 points.
        assertEquals(10, backend.user("viewer").points);
    }

    @Test
    public void fullCountShowsTheBonusWhoseWaitEmptiesTheCount() throws Exception {
        BackendServer.User user = backend.user("viewer");
        // A count of 10 equals the default limit, so the screen opens with the count full.
        user.videoCount = 10;
        WatchActivity watch = open(WatchActivity.class, "viewer");
        until(() -> watch.bonusCard.getVisibility() == View.VISIBLE);
        // `AppLovinInterstitialAdDialog` drops its click listener here, so the test calls
        // `adClicked` itself.
        new WatchAdListener(watch).adClicked(null);
        // 5 is the default `backend.bonusAmount`.
        until(() -> user.points == 5);
        watch.bonusCard.performClick();
        // `videoWaitEnd` only becomes nonzero through `watch_start.php`, which needs the count at
        // the limit and no wait already running.
        until(() -> user.videoWaitEnd > 0);

        // A second screen opened while the wait runs shows the timer and hides the task tab.
        WatchActivity again = open(WatchActivity.class, "viewer");
        until(() -> again.timerText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.taskTab.getVisibility());
        user.videoWaitEnd = 1; // the wait is over
        waitSeconds(3);
        // The backend's `watch_end.php` sees a `videoWaitEnd` of 1 as past but nonzero, so it
        // resets `videoCount` to 0 and clears the wait. A value of 0 would leave the count at 10.
        until(() -> "0/10".contentEquals(again.countText.getText()));
        assertEquals(View.VISIBLE, again.taskTab.getVisibility());
    }

    @Test
    public void recountClosesTheOldScreenAndDestroyEndsItsPoll() {
        // 60000 ms puts the end of user "0"'s wait one minute ahead.
        backend.user("0").videoWaitEnd = System.currentTimeMillis() + 60000;
        ActivityController<WatchActivity> screen = Robolectric.buildActivity(WatchActivity.class).setup();
        WatchActivity watch = screen.get();
        watch.countText.performClick();
        assertTrue(watch.isFinishing());
        screen.destroy();
        // After destroy, no `bonusRunnable` is left queued on `bonusHandler`.
        assertFalse(watch.bonusHandler.hasCallbacks(watch.bonusRunnable));
    }
}
