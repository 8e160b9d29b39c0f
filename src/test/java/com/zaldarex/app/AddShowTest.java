/*
 * Drives AddShow.handleCall against the test backend under Robolectric and checks what reaches the
 * listener and what is stored. Each call resets two one-slot arrays that the shared listener
 * writes into, then runs the main looper until one is filled, so a test can tell onLoaded from
 * onFailed. The cases cover a login storing a token that later calls use, a refused login, a
 * multipart upload with a file, and the ad id call.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.util.StoreUserData;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AddShowTest extends AppTestSupport {

    /**
     * One-element arrays let the anonymous listener store what it got in fields the test reads
     * after the wait.
     */
    private final String[] loaded = new String[1];
    private final String[] failed = new String[1];

    private final ErrorListner listener = new ErrorListner() {
        @Override
        public void onLoaded(String response) {
            loaded[0] = response;
        }

        @Override
        public void onFailed(String error) {
            failed[0] = error;
        }
    };

    private void call(int tag, HashMap<String, String> data) {
        loaded[0] = null;
        failed[0] = null;
        new AddShow().handleCall(context(), tag, data, listener);
        waitFor(() -> loaded[0] != null || failed[0] != null);
    }

    @Test
    public void loginStoresTokenThatTheNextCallCarries() throws Exception {
        HashMap<String, String> data = new HashMap<>();
        data.put("social_id", "g-1");
        data.put("name", "Ann");
        data.put("email", "ann@example.com");
        call(Constants.TAG_LOGIN, data);

        JSONObject user = new JSONObject(loaded[0]).getJSONObject("data");
        assertEquals(user.getString("token"), new StoreUserData(context()).getString(Constants.HEADER_TOKEN));
        // The data the server recorded must not show the key social_id as written, so the request
        // fields do not go out as readable text.
        assertFalse(server.lastData().contains("social_id"));
        // No log line may hold the email or an imei= fragment.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            assertFalse(item.msg, item.msg.contains("ann@example.com") || item.msg.contains("imei="));

        server.addCoins("g-1", 2);
        // The balance call sends no fields, so the server can only tell the user by the token
        // saved at login; the reply must match the server's balance after the two added coins.
        call(Constants.TAG_BALANCE, new HashMap<String, String>());
        assertEquals(String.valueOf(server.balance("g-1")),
                new JSONObject(loaded[0]).getJSONObject("data").getString("balance"));
    }

    @Test
    public void refusedLoginReachesOnFailedWithTheServersMessage() {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", "Ann");
        data.put("social_id", "g-2");
        call(Constants.TAG_LOGIN, data);

        assertNull(loaded[0]);
        assertTrue(failed[0].toLowerCase().contains("email"));
        // A refused login stores no token, so the key still reads as the empty string.
        assertEquals("", new StoreUserData(context()).getString(Constants.HEADER_TOKEN));
    }

    @Test
    public void callWithFileSendsMultipartAndDecryptsTheReply() throws Exception {
        login("g-3", "Bo", "bo@example.com");
        File file = File.createTempFile("proof", ".txt");
        Files.write(file.toPath(), "0123456789".getBytes());
        loaded[0] = null;
        HashMap<String, String> data = new HashMap<>();
        data.put("title", "Upload");
        data.put("amount", "5");
        new AddShow().handleCall(context(), Constants.TAG_ADD_COIN, data, file, listener);
        waitFor(() -> loaded[0] != null || failed[0] != null);

        assertEquals("1", new JSONObject(loaded[0]).getString("status"));
        // The ten bytes written to the file arrive at the server, and the amount 5 becomes the
        // user's balance.
        assertEquals(10, server.lastUploadSize());
        assertEquals(5, server.balance("g-3"));

        // the date endpoint answers plain text shorter than a key
        loaded[0] = null;
        new AddShow().handleCall(context(), Constants.TAG_DATE, data, file, listener);
        waitFor(() -> loaded[0] != null || failed[0] != null);
        // The wait ends only once a slot is filled, so with loaded still null this reply went to
        // onFailed.
        assertNull(loaded[0]);
    }

    @Test
    public void adIdCallAnswersTheDecodedId() {
        call(Constants.TAG_AD, null);
        assertEquals("stand-in-app-ad-id", loaded[0]);
    }
}
