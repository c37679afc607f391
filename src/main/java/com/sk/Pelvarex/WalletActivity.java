/*
 * Shows the withdrawal screen, where a user picks a payment method, enters an account and an
 * amount, and submits a withdrawal request. The user id, name and email come from the "savedata"
 * preferences. A user-data request is sent when the screen opens. The spinner callback sets
 * paymentMethod and minimumPayment, and the submit handler checks the entered amount against
 * balance and minimumPayment before it sends a WithdrawRequest. Because balance is public and
 * never assigned in this class, a withdrawal can only go through once something outside it has set
 * a balance.
 */
package com.sk.Pelvarex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import b.b.c.j;
import b.h.b.f;

import app.pelvarex.callbacks.UserUrlErrorListener;
import app.pelvarex.callbacks.UserUrlRequest;
import app.pelvarex.callbacks.UserUrlResponseListener;
import app.pelvarex.callbacks.WithdrawErrorListener;
import app.pelvarex.callbacks.WithdrawRequest;
import app.pelvarex.callbacks.WithdrawResponseListener;

import com.sk.pelvarex.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends j implements AdapterView.OnItemSelectedListener {
    public TextView convertAmountText;

    private String userUrl = "https://api.rewards.example/applist/Pelvarex/android/user_get_url.php";
    private String withdrawUrl = "https://api.rewards.example/applist/Pelvarex/android/withdraw_insert.php";

    public EditText pointInput;
    public EditText accountInput;

    public Button submitButton;
    public SharedPreferences prefs;
    /**
     * Loaded once in onCreate; each falls back to the string "0" when its key is missing from the
     * preferences.
     */
    public String userId, userName, userEmail;

    public String paymentMethod;
    /**
     * minimumPayment stays null until a real method (spinner index 1–7) is chosen, and balance
     * stays null until set from outside this class; the submit handler depends on both facts.
     */
    public Double balance, minimumPayment;

    @Override
    public void onBackPressed() {
        // Returns to MainActivity as a new start and finishes this screen, instead of popping back
        // through the task stack; the toolbar's up arrow does the same.
        Intent intent = new Intent(WalletActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);


        TextView amountText = findViewById(R.id.amount_txt);
        convertAmountText = findViewById(R.id.convert_amount_txt);
        submitButton = findViewById(R.id.nxt_btn);
        pointInput = findViewById(R.id.editbox_point);
        accountInput = findViewById(R.id.editbox_account);

        Toolbar toolbar = findViewById(R.id.toolbar);
        t(toolbar);
        p().m(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The SDK is initialised with the app id before any StartAppAd is built, and the splash ad
        // is disabled before this screen's interstitial is loaded and shown.
        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        StartAppAd startAppAd = new StartAppAd(WalletActivity.this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd();


        // MODE_PRIVATE keeps this file to the app; the same "savedata" file is read for the user
        // id on the watch screen.
        prefs = getSharedPreferences("savedata", MODE_PRIVATE);
        userId = prefs.getString("USERID", "0");
        userName = prefs.getString("NAME", "0");
        userEmail = prefs.getString("EMAIL", "0");

        final Spinner paymentSpinner = findViewById(R.id.spinner);
        paymentSpinner.setOnItemSelectedListener(this);
        // The order of this list is the index contract for onItemSelected: index 0 is the
        // placeholder and 1–7 map to methods, so reordering or inserting entries means updating
        // the position checks there too.
        final List<String> categories = new ArrayList<>();
        categories.add("Select Payment Method");
        categories.add("Bkash");
        categories.add("Doge");
        categories.add("Flaxiload");
        categories.add("Nagad");
        categories.add("Trx");
        categories.add("Btc");
        categories.add("Paypal");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentSpinner.setAdapter(dataAdapter);

        //Get Data
        UserUrlRequest urlRequest = new UserUrlRequest(WalletActivity.this, 1, userUrl, new UserUrlResponseListener(WalletActivity.this), new UserUrlErrorListener(WalletActivity.this));
        // Sent once per onCreate; the request is built with this activity and its URL, and any
        // handling of the reply is left to the two listener objects.
        f.e0(this).a(urlRequest);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure: method first, then
                // account, then amount, so only one message is shown per tap.
                if (paymentSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), "Select Payment Method", Toast.LENGTH_SHORT).show();
                } else if (accountInput.getText().toString().isEmpty()) {
                    accountInput.setError("Enter Account Address");
                } else if (pointInput.getText().toString().isEmpty()) {
                    pointInput.setError("Enter Amount here");
                } else {
                    final Double outputValue;
                    try {
                        // A value that is not a number, such as "abc" or ".", shows the same error
                        // as an empty field and leaves the handler with nothing sent.
                        outputValue = Double.parseDouble(pointInput.getText().toString());
                    } catch (NumberFormatException e) {
                        pointInput.setError("Enter Amount here");
                        return;
                    }

                    // A null balance fails here and shows "Invalid Amount", as does an amount
                    // above the balance. For example, with balance 5.0, entering 6 is rejected and
                    // entering 5 passes.
                    if (balance != null && balance >= outputValue) {
                        // minimumPayment is never null here, because reaching this branch needs
                        // spinner index 1–7, and onItemSelected sets it for each of those. With
                        // Flaxiload (0.15), an amount of 0.2 passes and 0.1 does not.
                        if (outputValue >= minimumPayment) {
                            // code for withdraw send
                            submitButton.setEnabled(false);
                            // The button is disabled before the request is queued so repeated taps
                            // cannot send duplicate withdrawals; nothing in this class enables it
                            // again.
                            WithdrawRequest insertData = new WithdrawRequest(WalletActivity.this, 1, withdrawUrl, new WithdrawResponseListener(WalletActivity.this), new WithdrawErrorListener(WalletActivity.this), userName, accountInput.getText().toString(), userEmail);
                            f.e0(WalletActivity.this).a(insertData);
                        } else {
                            // Concatenating the Double prints it in Java's default form, so a
                            // minimum of 1.0 reads " Minimum payment request is 1.0 USD".
                            String withdrawNote = " Minimum payment request is " + minimumPayment + " USD";
                            Toast.makeText(getApplicationContext(), withdrawNote, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid Amount", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }




    /**
     * Maps the chosen spinner index to a minimum amount: index 3 (Flaxiload) needs 0.15 and
     * indexes 1, 2 and 4–7 need 1.0. Selecting index 0 changes nothing, so after moving back to
     * the placeholder the earlier method and minimum stay set. The submit check on position 0
     * still blocks sending in that case.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1) {
            minimumPayment = 1.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 2) {
            minimumPayment = 1.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 3) {
            minimumPayment = 0.15;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 4) {
            minimumPayment = 1.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 5) {
            minimumPayment = 1.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 6) {
            minimumPayment = 1.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 7) {

            minimumPayment = 1.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        }
    }

    /**
     * Left empty on purpose, so the last chosen method and minimum stay in place.
     */
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
