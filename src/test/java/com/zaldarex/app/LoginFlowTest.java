/*
 * Runs LoginActivity under Robolectric from the launcher intent and plays each step of a social
 * login: answering the permission request, tapping a sign-in button, and answering the started
 * sign-in screen with an account or a cancel. A successful login must finish the screen, start
 * MainActivity and store the profile, user id and token. A refused or cancelled one must leave the
 * screen as it was. Time is moved by hand, so the tests also pin when the login request goes out.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.zaldarex.app.activity.LoginActivity;
import com.zaldarex.app.activity.MainActivity;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.util.StoreUserData;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends AppTestSupport {

    private static LoginActivity start() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // Forgets activities started while setting up, so later checks see only those started by
        // taps.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Taps the button and answers the sign-in screen it starts, as the account picker would. */
    private static void answer(LoginActivity activity, int button, String action, int result, String email) {
        activity.findViewById(button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, started.getAction());
        // A cancelled result carries no data; an accepted one carries the id, name and email that
        // the stored profile is checked against.
        shadowOf(activity).receiveResult(started, result, result != Activity.RESULT_OK ? null
                : new Intent().putExtra("id", "s-1").putExtra("name", "Ann").putExtra("email", email));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertLoggedIn(LoginActivity activity) {
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StoreUserData data = new StoreUserData(activity);
        assertEquals(Arrays.asList("s-1", "Ann", "ann@example.com"),
                Arrays.asList(data.getString("social_id"), data.getString("name"), data.getString("email")));
        // user_id and the token come from the server's reply, not from the picker.
        assertFalse(data.getString("user_id").isEmpty());
        assertFalse(data.getString(Constants.HEADER_TOKEN).isEmpty());
    }

    private static void assertScreenAsItWas(LoginActivity activity) {
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The Google button stays visible when no login happened.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.google).getVisibility());
    }

    @Test
    public void permissionAnswerRunsTheMatchingCallback() {
        for (int grant : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            ShadowLog.clear();
            LoginActivity activity = start();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The six permissions asked for at start, in this order.
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, request.requestedPermissions);
            // The buttons already show while the request is still unanswered.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.facebook).getVisibility());
            int[] grants = new int[request.requestedPermissions.length];
            Arrays.fill(grants, grant);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
            shadowOf(Looper.getMainLooper()).idle();

            // Once the request is answered, no fragment tagged permission_wrapper is left in the
            // manager.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission_wrapper"));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LoginActivity.class.getSimpleName());
            // The last LoginActivity log line names the answer given.
            assertEquals(grant == PackageManager.PERMISSION_GRANTED ? "Permission was granted." : "Permission was not granted.",
                    logs.get(logs.size() - 1).msg);
        }
    }

    @Test
    public void googleAccountLogsInAfterTheFailedRecaptchaAndOpensMain() {
        LoginActivity activity = start();
        answer(activity, R.id.google, "com.google.android.gms.auth.api.signin.SIGN_IN", Activity.RESULT_OK, "ann@example.com");

        // The login request waits for 350 ms of looper time. After 349 ms, plus 300 ms of real
        // time for any network thread, the server has still seen nothing, and one more millisecond
        // lets the request go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(349));
        sleep(300);
        assertNull(server.lastData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertLoggedIn(activity);
    }

    @Test
    public void googleRefusalShowsTheServersMessage() {
        LoginActivity activity = start();
        // An empty email gets the refusal message shown in an alert dialog, and the screen stays
        // as it was.
        answer(activity, R.id.google, "com.google.android.gms.auth.api.signin.SIGN_IN", Activity.RESULT_OK, "");
        // Covers the 350 ms hold before the request.
        advance(400);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("Social id and email are required",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertScreenAsItWas(activity);
    }

    @Test
    public void facebookLoginGoesThroughUserDetailsToTheSameLogin() {
        LoginActivity activity = start();
        // The Facebook path gets the same profile through the user details request and must end in
        // the same stored login.
        answer(activity, R.id.facebook, "com.facebook.login.LOGIN", Activity.RESULT_OK, "ann@example.com");
        advance(400);
        assertLoggedIn(activity);
    }

    @Test
    public void cancelledPickersLeaveTheScreenAsItWas() {
        LoginActivity activity = start();
        answer(activity, R.id.google, "com.google.android.gms.auth.api.signin.SIGN_IN", Activity.RESULT_CANCELED, null);
        answer(activity, R.id.facebook, "com.facebook.login.LOGIN", Activity.RESULT_CANCELED, null);
        advance(400);
        sleep(300);

        // After both cancels, and with the hold passed, no request reached the server.
        assertNull(server.lastData());
        assertScreenAsItWas(activity);
    }
}
