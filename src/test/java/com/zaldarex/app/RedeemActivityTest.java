/*
 * Checks RedeemActivity's payment method choice, its field checks and its submission. The redeem
 * helper clicks one of the three radio buttons in METHODS, fills in the detail and amount, taps
 * Redeem and waits until a new alert is the latest. That covers both local validation messages and
 * server replies. Tests then read the dialog's title or message.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zaldarex.app.activity.RedeemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest extends AppTestSupport {

    /**
     * The index in this array is the method number the server receives (0, 1, 2), as the
     * submission test checks.
     */
    private static final int[] METHODS = {R.id.paytm, R.id.paypal, R.id.bitcoin};

    private RedeemActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
    }

    /** Chooses the method, fills the fields, taps Redeem and returns the dialog that follows. */
    private AlertDialog redeem(int method, String detail, String amount) {
        activity.findViewById(METHODS[method]).performClick();
        ((EditText) activity.findViewById(R.id.detail)).setText(detail);
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        // Keeps the previous alert so the wait ends only when a different one appears, even when
        // the last redeem also showed one.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.btn_redeem).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void eachMethodSetsHintAndColoursAndEmptyFieldsShowTheirMessages() {
        open();
        String[] hints = {"Enter paytm number", "Enter paypal address", "Enter bitcoin wallet address"};
        String[] messages = {"Please enter paytm number.", "Please enter paypal address.", "Please enter bitcoin wallet address."};
        // The order 1, 2, 0 makes each click switch away from another method, so each time the old
        // text must clear and all three buttons must recolour: the chosen one primary, the rest
        // black.
        for (int method : new int[]{1, 2, 0}) {
            EditText detail = activity.findViewById(R.id.detail);
            detail.setText("old");
            activity.findViewById(METHODS[method]).performClick();
            assertEquals("", detail.getText().toString());
            assertEquals(hints[method], detail.getHint().toString());
            for (int i = 0; i < 3; i++)
                assertEquals(activity.getColor(i == method ? R.color.colorPrimary : R.color.black),
                        ((RadioButton) activity.findViewById(METHODS[i])).getCurrentTextColor());
            assertEquals(messages[method], message(redeem(method, "", "5")));
        }
        // A filled detail with an empty amount must give the amount message.
        assertEquals("Please enter redeem amount.", message(redeem(0, "98765", "")));
    }

    @Test
    public void validRequestsReachTheServerAndTheSuccessDialogFinishes() throws Exception {
        login("r-1", "Ann", "ann@example.com");
        server.addCoins("r-1", 10);
        for (int method = 0; method < 3; method++) {
            open();
            AlertDialog dialog = redeem(method, "wallet-" + method, "2");
            assertEquals("Success", shadowOf(dialog).getTitle().toString());
            assertEquals(String.valueOf(method), server.lastField("method"));
            // Method 2 closes the success dialog with the negative button and the others use the
            // positive one; either way the activity must finish with RESULT_OK.
            dialog.getButton(method == 2 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
        // Only the last activity is checked here: the negative button used for method 2 must have
        // started a view intent for the app's store web page.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + context().getPackageName(), store.getDataString());
        // 10 coins less three redeems of 2 leaves 4, and all three requests must be recorded.
        assertEquals(4, server.balance("r-1"));
        assertEquals(3, server.redeemRequests("r-1"));
    }

    @Test
    public void amountAboveTheBalanceShowsTheServersMessage() throws Exception {
        login("r-2", "Bo", "bo@example.com");
        open();
        // This user has no coins, so asking for 5 must bring back the server's message, and no
        // request may be recorded.
        assertEquals("Insufficient balance", message(redeem(1, "bo@example.com", "5")));
        assertEquals(0, server.redeemRequests("r-2"));
    }
}
