/*
 * Ignores every error passed to a(...); the activity argument is not kept.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.MainActivity;

public class MainErrorListener implements c.b.b.p.a {


    public MainErrorListener(MainActivity activity) {

    }

    @Override
    public void a(c.b.b.t error) {

    }
}
