/*
 * Calls b() on the result passed to a(...) and nothing else; the activity argument is dropped.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WatchActivity;

public class WatchRetryCallback extends c.a.a.m {

    public WatchRetryCallback(WatchActivity activity) {
        
    }

    @Override
    public void a(c.a.a.l result) {
        result.b();

    }
}
