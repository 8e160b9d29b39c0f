/*
 * Builds LoginActivity from the package's launch intent, as a launcher would, and prints the
 * server URL setting and the labels of the two sign-in buttons. It asserts nothing.
 */
package com.zaldarex.app;

import android.widget.Button;

import com.zaldarex.app.activity.LoginActivity;
import com.zaldarex.app.admodule.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command (README): the backend stand-in, the setting pointed at it, the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                context().getPackageManager().getLaunchIntentForPackage(context().getPackageName())).setup().get();
        // Reads the system property named by AndroidUtils.SERVER_URL_PROPERTY; if it is unset,
        // this prints "null".
        System.out.println("Server: " + System.getProperty(AndroidUtils.SERVER_URL_PROPERTY));
        System.out.println("Started " + activity.getLocalClassName() + " showing: "
                + ((Button) activity.findViewById(R.id.google)).getText() + ", "
                + ((Button) activity.findViewById(R.id.facebook)).getText());
    }
}
