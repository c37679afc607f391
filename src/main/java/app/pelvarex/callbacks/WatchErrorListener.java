/*
 * Ignores every error passed to a(...); the activity argument is not kept.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WatchActivity;

public class WatchErrorListener implements c.b.b.p.a {


    public WatchErrorListener(WatchActivity activity) {

    }

    @Override
    public void a(c.b.b.t error) {

    }
}
