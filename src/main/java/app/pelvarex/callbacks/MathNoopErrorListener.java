/*
 * Discards every error passed to a(...); the activity argument is neither kept nor used.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.MathActivity;

public class MathNoopErrorListener implements c.b.b.p.a {

    public MathNoopErrorListener(MathActivity activity) {

    }

    @Override
    public void a(c.b.b.t error) {

    }
}
