/*
 * Drives the spin screen against the backend. A spin must award the sector under the pointer, an
 * ad click must add the bonus, and a full count keeps the button off. The sector edges of
 * calculate are pinned down.
 */
package com.sk.Pelvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import app.pelvarex.callbacks.SpinAdListener;

import com.sk.pelvarex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

// Jobs 5 and 6: the Spin screen
public class SpinTest extends BackendTest {

    @Test
    public void spinWinsTheSectorUnderThePointer() throws Exception {
        SpinActivity spin = open(SpinActivity.class, "spinner");
        until(spin.spinButton::isEnabled);
        spin.spinButton.performClick();
        // Four seconds covers the 3-second spin.
        waitSeconds(4);
        // degree % 360 is how far the wheel turned past whole turns, and the sector under the
        // pointer sits at 360 minus that; 800 gives 280 and 70 points.
        int points = SpinActivity.calculate(spin, 360 - spin.degree % 360);
        assertEquals("Congratulation \n you win " + points + " point !", ((TextView) spin.dialog.findViewById(R.id.point_show)).getText().toString());
        spin.dialog.findViewById(R.id.collect_btn).performClick();
        // Eleven seconds covers the countdown of 10 set on the tap.
        waitSeconds(11);
        assertEquals("Play Spin", spin.spinButton.getText().toString());
        until(() -> "1/10".contentEquals(spin.countText.getText()));
        assertEquals(points, backend.user("spinner").points);
    }

    @Test
    public void adClickAddsTheBonus() throws Exception {
        SpinActivity spin = open(SpinActivity.class, "spinner");
        until(spin.spinButton::isEnabled);
        new SpinAdListener(spin).adClicked(null);
        until(() -> "Bonus added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, backend.user("spinner").points);
    }

    @Test
    public void fullCountKeepsTheButtonOff() throws Exception {
        backend.user("spinner").spinCount = 10;
        SpinActivity spin = open(SpinActivity.class, "spinner");
        until(() -> "10/10".contentEquals(spin.countText.getText()));
        assertFalse(spin.spinButton.isEnabled());
    }

    @Test
    public void sectorsChangeAtTheirEdges() {
        // 360 and 0 share the first sector; 44 and 45 sit on either side of the first edge.
        assertEquals(10, SpinActivity.calculate(null, 360));
        assertEquals(10, SpinActivity.calculate(null, 44));
        assertEquals(20, SpinActivity.calculate(null, 45));
        assertEquals(80, SpinActivity.calculate(null, 359));
    }
}
