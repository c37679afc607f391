/*
 * Ignores every error passed to a(...); the activity argument is not kept.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.SpinActivity;

public class SpinErrorListener implements c.b.b.p.a {


    public SpinErrorListener(SpinActivity activity) {
        
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
