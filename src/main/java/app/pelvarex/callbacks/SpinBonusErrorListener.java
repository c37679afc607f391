/*
 * Takes the spin screen but keeps nothing, and its error callback does nothing.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SpinActivity;

public class SpinBonusErrorListener implements c.b.b.p.a {

    public SpinBonusErrorListener(SpinActivity activity) {

    }

    @Override
    public void a(c.b.b.t error) {

    }
}
