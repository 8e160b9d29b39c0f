/*
 * Gives each Robolectric test a fresh BackendServer and helpers that turn the paused main looper
 * into waits. waitFor polls a condition in real time, advance moves simulated time in steps, and
 * login signs a user in through AddShow and saves the profile fields. Subclasses rely on JUnit
 * running startServer before each test and stopServer after it.
 */
package com.zaldarex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.util.StoreUserData;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

/** Starts the backend stand-in for each test and waits for its answers on the main looper. */
public abstract class AppTestSupport {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; network answers arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time, so a reply that never comes fails the test instead of hanging
        // it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs every task already queued on the main looper, then sleeps so network threads
            // can post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Lets simulated time pass, with the network answers that come meanwhile. */
    protected static void advance(long millis) {
        // Works in 100 ms steps and rounds up: advance(349) takes four steps, or 400 ms, and
        // advance(3000) takes thirty, so a task posted for 3000 ms runs in the last one.
        for (long step = 0; step < millis; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(5);
        }
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through AddShow as LoginActivity does and stores the user as it does. */
    protected static void login(String socialId, String name, String email) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("social_id", socialId);
        map.put("name", name);
        map.put("email", email);
        final String[] reply = new String[1];
        new AddShow().handleCall(context(), Constants.TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                reply[0] = response;
            }

            @Override
            public void onFailed(String error) {
                // An error also fills the slot, so a refused login then fails when its text is
                // parsed as JSON.
                reply[0] = error;
            }
        });
        waitFor(() -> reply[0] != null);
        JSONObject data = new JSONObject(reply[0]).getJSONObject("data");
        StoreUserData storeUserData = new StoreUserData(context());
        // Copies four profile fields; AddShow stores the token itself, as AddShowTest checks.
        for (String key : new String[]{"user_id", "name", "email", "social_id"}) {
            storeUserData.setString(key, data.getString(key));
        }
    }
}
