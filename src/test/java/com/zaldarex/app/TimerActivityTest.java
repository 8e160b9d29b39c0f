/*
 * Checks TimerActivity on its own, without a login. After setup each banner container holds one
 * view, the message shows "2" and then "1", and the activity finishes with RESULT_OK shortly after
 * three seconds.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldarex.app.activity.TimerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {

    @Test
    public void showsSecondsLeftAndReturnsOkAfterThreeSeconds() {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_top)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_bottom)).getChildCount());

        // Idling 1500, then 1000, then 600 ms puts the clock at 1.5, 2.5 and 3.1 seconds, each
        // between ticks, so no check lands exactly on a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
