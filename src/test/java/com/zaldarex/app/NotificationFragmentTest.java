/*
 * Opens MainActivity for a logged-in user, switches to the Notification tab and checks three
 * things: the list shows the server's notification texts, the list is rebuilt after leaving the
 * tab and coming back, and a refusal message appears in an alert.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldarex.app.activity.MainActivity;
import com.zaldarex.app.util.StoreUserData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest extends AppTestSupport {

    /** Opens the main screen once Home has its balance, then taps the Notification tab. */
    private MainActivity openNotificationTab(String refusal) throws Exception {
        login("n-1", "Ann", "ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(600);
        // A stored balance shows that Home's own request has finished, so the refusal set next
        // reaches only the notification request.
        waitFor(() -> !new StoreUserData(context()).getString("current_balance").isEmpty());
        server.refuseAll(refusal);
        ((ViewGroup) main.findViewById(R.id.tab_layout_main)).getChildAt(2).performClick();
        return main;
    }

    @Test
    public void notificationTabListsTheServersTexts() throws Exception {
        MainActivity main = openNotificationTab(null);
        RecyclerView list = main.findViewById(R.id.notification);
        // Three rows are expected, and the first child of each row holds its text.
        waitFor(() -> list.getChildCount() == 3);

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("Welcome! Finish today's tasks to earn coins.", "Redeem requests are paid within 48 hours.",
                "Invite friends with your referral link."), texts);

        // the pager drops this page's view on Home and makes it anew on the way back
        ViewGroup tabs = main.findViewById(R.id.tab_layout_main);
        tabs.getChildAt(0).performClick();
        advance(500);
        tabs.getChildAt(2).performClick();
        advance(500);
        // Coming back rebuilds the page and shows a loader again, so the item count is read only
        // after that latest dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.notification)).getAdapter().getItemCount());
    }

    @Test
    public void serverErrorShowsTheErrorDialog() throws Exception {
        openNotificationTab("Notifications are down");
        // The alert can appear a little after the tap, so the test polls for it rather than
        // reading it at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notifications are down", shadowOf(dialog).getMessage().toString());
    }
}
