/*
 * Base for the screen tests: every test gets a new backend server, whose address sits in a system
 * property until the test ends. Helpers open a screen as a stored user, run the main looper until
 * a condition holds, or move its clock forward.
 */
package com.sk.Pelvarex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the backend stand-in on a free port and points the app's request queue at it.
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        // start(0) returns the bound port, which completes the address.
        System.setProperty("pelvarex.backend", "http://127.0.0.1:" + backend.start(0));
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("pelvarex.backend");
    }

    // Opens a screen as the user whom the splash stored.
    protected static <T extends Activity> T open(Class<T> screen, String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE)
                .edit().putString("USERID", userId).commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    // Runs the main looper until the replies make the condition hold.
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds with 10 ms sleeps, about ten seconds, before failing; the sleeps let replies
        // from other threads reach the looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("the app did not get there");
    }

    protected static void waitSeconds(int seconds) {
        // Moves the looper clock forward without real waiting, running everything due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
