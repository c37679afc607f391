/*
 * Checks the math screen against the backend's record for user "solver". A right answer raises the
 * count and adds points, and wrong or empty answers change nothing. The last allowed answer starts
 * a wait that shows on reopening, and a refused answer shows the error and then the server's
 * count.
 */
package com.sk.Pelvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

// Job 7: the Math screen
public class MathTest extends BackendTest {
    private BackendServer.User user;

    @Before
    public void newUser() {
        user = backend.user("solver");
    }

    private static MathActivity openAt(String count) throws InterruptedException {
        MathActivity math = open(MathActivity.class, "solver");
        // Waits until the count text matches, so limit and amount are loaded before any answer.
        until(() -> count.contentEquals(math.countText.getText()));
        return math;
    }

    private static void answer(MathActivity math, int offset) {
        String[] sum = math.sumText.getText().toString().split(" ");
        // Splits "a + b = ?" on spaces, takes indices 0 and 2 and adds offset; an offset of 1
        // gives a wrong answer.
        math.answerInput.setText(String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]) + offset));
        math.submitButton.performClick();
    }

    @Test
    public void rightAnswerAddsTheMathAmount() throws Exception {
        MathActivity math = openAt("0/10");
        answer(math, 0);
        assertEquals("1/10", math.countText.getText().toString());
        // The local count already shows 1/10, but the points only land once the server handles the
        // request, hence the wait for 5.
        until(() -> user.points == 5);
    }

    @Test
    public void wrongOrEmptyAnswersAddNothing() throws Exception {
        MathActivity math = openAt("0/10");
        answer(math, 1);
        assertEquals("Wrong answer, try again", ShadowToast.getTextOfLatestToast());
        math.answerInput.setText("");
        math.submitButton.performClick();
        assertNotNull(math.answerInput.getError());
        assertEquals("0/10", math.countText.getText().toString());
        assertEquals(0, user.points + user.mathCount);
    }

    @Test
    public void lastAnswerStartsTheWaitShownOnReopening() throws Exception {
        user.mathCount = 9;
        answer(openAt("9/10"), 0);
        until(() -> user.mathWaitEnd > 0);
        MathActivity again = open(MathActivity.class, "solver");
        until(() -> again.timerText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.taskTab.getVisibility());
    }

    @Test
    public void refusedAnswerShowsTheError() throws Exception {
        user.mathCount = 9;
        MathActivity math = openAt("9/10");
        // Raising the server's count after the screen loaded 9/10 leaves submit on locally while
        // the server refuses the answer.
        user.mathCount = 10;
        answer(math, 0);
        until(() -> "Points not added, try again later".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> "10/10".contentEquals(math.countText.getText()));
    }
}
