/*
 * Tests the wallet screen against the in-memory backend, reading and changing the shared
 * `BackendServer.User` record for "payee" to see what the screen sent. Before each test the user
 * gets 2500 points. The screen opens as that user, and nothing is typed until the converted amount
 * appears. `submit` picks a payment method by spinner position, fills the account and amount,
 * clicks submit and hands back the latest toast, so form checks that answer with a toast are
 * asserted on its result.
 */
package com.sk.Pelvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import com.sk.pelvarex.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

// Job 8: the Wallet screen
public class WalletTest extends BackendTest {
    private BackendServer.User user;
    private WalletActivity wallet;

    @Before
    public void openWallet() throws Exception {
        user = backend.user("payee");
        user.points = 2500;
        wallet = open(WalletActivity.class, "payee");
        // The backend sends `android_balance` as points / 1000.0, so 2500 points read 2.5 USD.
        // Waiting for that text means the user info has arrived before any submit.
        until(() -> "2.5 USD".contentEquals(wallet.convertAmountText.getText()));
    }

    private String submit(int method, String account, String amount) {
        ((Spinner) wallet.findViewById(R.id.spinner)).setSelection(method);
        // A `Spinner` reports a new selection through a posted callback, so the zero-second wait
        // lets it run before the fields are filled.
        waitSeconds(0);
        wallet.accountInput.setText(account);
        wallet.pointInput.setText(amount);
        wallet.submitButton.performClick();
        // If this submit shows no toast, an earlier toast comes back, so callers assert on it only
        // for checks that answer with one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawSendsTheRequest() throws Exception {
        // `amount_txt` shows the raw point count, not the USD value.
        assertEquals("2500", ((TextView) wallet.findViewById(R.id.amount_txt)).getText().toString());
        submit(7, "me@pay.example", "2");
        until(() -> "Withdraw request received".equals(ShadowToast.getTextOfLatestToast()));
        // The backend charges round(2 × 1000) = 2000 points for 2 USD, leaving 2500 − 2000 = 500.
        assertEquals(500, user.points);
        assertEquals("Paypal", user.withdrawals.get(0).get("android_method"));
    }

    @Test
    public void formRulesRefuseAndTheFormStillSends() throws Exception {
        // 5 USD is more than the 2.5 USD balance, so the form refuses it.
        assertEquals("Invalid Amount", submit(7, "acct", "5"));
        // Method 3 has a 0.15 USD minimum, and 0.1 is below it. The leading space is part of the
        // toast text.
        assertEquals(" Minimum payment request is 0.15 USD", submit(3, "acct", "0.1"));
        assertEquals("Select Payment Method", submit(0, "acct", "1"));
        // An empty account is marked on the field itself, and submit stays enabled for the next
        // try.
        submit(7, "", "1");
        assertNotNull(wallet.accountInput.getError());
        assertTrue(wallet.submitButton.isEnabled());
        submit(7, "acct", "1");
        // A valid 1 USD request costs 1000 points: 2500 − 1000 = 1500.
        until(() -> user.points == 1500);
        // A lone "." is not a number, so the error lands on the amount field.
        submit(7, "acct", ".");
        assertNotNull(wallet.pointInput.getError());
        wallet.balance = null; // the user info failed
        assertEquals("Invalid Amount", submit(7, "acct", "1"));
    }
}
