/*
 * Takes the wallet screen but keeps nothing, and its error callback does nothing.
 */
package app.pelvarex.callbacks;

import com.sk.Pelvarex.WalletActivity;

public class WithdrawErrorListener implements c.b.b.p.a {

    public WithdrawErrorListener(WalletActivity activity) {

    }

    @Override
    public void a(c.b.b.t error) {

    }
}
