/*
 * Takes the splash screen but keeps nothing, and its error callback does nothing.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SplashActivity;

public class SplashUrlErrorListener implements c.b.b.p.a {

    public SplashUrlErrorListener(SplashActivity activity) {

    }

    @Override
    public void a(c.b.b.t error) {

    }
}
