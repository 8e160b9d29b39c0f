/*
 * Opens HistoryActivity under Robolectric against the test backend and checks its two lists, coin
 * transactions and redeems, as the user sees them. open logs a user in, seeds coins and redeems on
 * the server and builds the activity. texts flattens a row into its TextView strings, and row
 * finds the view bound to a position. The cases cover row contents and tab sync, paging on scroll,
 * retrying a failed page, recreated views not doubling rows, and the error dialog and refusal
 * toast.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldarex.app.activity.HistoryActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest extends AppTestSupport {

    private HistoryActivity open(int coins, int redeems) throws Exception {
        login("h-1", "Ann", "ann@example.com");
        server.addCoins("h-1", coins);
        server.addRedeems("h-1", redeems);
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    /** The texts of a row's TextViews, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    @Test
    public void tabsFollowThePagerAndRowsShowBothHistories() throws Exception {
        // Logging in first lets one redeem be added and paid before open adds a second, unpaid
        // one, so the redeem list shows one Pending row and one Success row.
        login("h-1", "Ann", "ann@example.com");
        server.addRedeems("h-1", 1);
        server.payRedeems("h-1");
        HistoryActivity activity = open(2, 1);
        RecyclerView coins = activity.findViewById(R.id.rec_transaction);
        RecyclerView redeems = activity.findViewById(R.id.rec_redeem);
        waitFor(() -> coins.getChildCount() == 2 && redeems.getChildCount() == 2);
        String today = LocalDate.now().toString();
        assertEquals(Arrays.asList("Coin 2", today, "1"), texts(coins.getChildAt(0)));
        assertEquals(Arrays.asList("1", today, "1", "Pending"), texts(redeems.getChildAt(0)));
        assertEquals(Arrays.asList("1", today, "1", "Success"), texts(redeems.getChildAt(1)));

        ViewGroup tabs = activity.findViewById(R.id.walletTabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPagerWallet);
        assertEquals(Arrays.asList("Transaction", "Redeem"), texts(tabs));
        // A tab click moves the pager, and moving the pager moves the tab selection back, so both
        // directions are checked.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        pager.setCurrentItem(0);
        assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(1).isSelected());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfEachList() throws Exception {
        // There are 35 rows of each kind, and the first page brings 30, so rows 30 to 34 can only
        // come from the next page.
        HistoryActivity activity = open(35, 35);
        int[] ids = {R.id.rec_transaction, R.id.rec_redeem};
        String[] fifthFromLast = {"Coin 5", "5"};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = activity.findViewById(ids[i]);
            waitFor(() -> list.getAdapter().getItemCount() == 30);
            list.scrollToPosition(29);
            // Reaching row 29 adds the loading row, making 31 items, and that row shows the
            // progress bar at position 30.
            waitFor(() -> list.getAdapter().getItemCount() == 31);
            list.scrollToPosition(30);
            waitFor(() -> row(list, 30) != null);
            assertNotNull(row(list, 30).findViewById(R.id.progressbar_load_more));
            advance(3000);
            waitFor(() -> list.getAdapter().getItemCount() == 35);
            list.scrollToPosition(30);
            waitFor(() -> row(list, 30) != null);
            // Of 35 rows numbered 0 to 34, row 30 is the fifth from last.
            assertEquals(fifthFromLast[i], texts(row(list, 30)).get(0));
        }
    }

    @Test
    public void failedNextPageIsAskedForAgainOnTheNextScroll() throws Exception {
        HistoryActivity activity = open(35, 35);
        for (int id : new int[]{R.id.rec_transaction, R.id.rec_redeem}) {
            RecyclerView list = activity.findViewById(id);
            waitFor(() -> list.getAdapter().getItemCount() == 30);
            server.failHttp(true);
            list.scrollToPosition(29);
            waitFor(() -> list.getAdapter().getItemCount() == 31);
            // The delayed request fails, so the error dialog shows and the fragment steps its page
            // back by one.
            advance(3000);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.reset();
            server.failHttp(false);
            // Scrolling back to the top first makes the return to row 29 a fresh scroll to the
            // end.
            list.scrollToPosition(0);
            advance(100);
            list.scrollToPosition(29);
            waitFor(() -> list.getAdapter().getItemCount() == 31);
            advance(3000);
            // Reaching 35 rows proves page 1 was asked for again. Had the page not stepped back,
            // the request would be for page 2, which at 30 rows a page holds none of the 35.
            waitFor(() -> list.getAdapter().getItemCount() == 35);
        }
    }

    @Test
    public void listsMadeAnewHoldEachRowOnce() throws Exception {
        HistoryActivity activity = open(2, 2);
        int[] ids = {R.id.rec_transaction, R.id.rec_redeem};
        waitFor(() -> ((RecyclerView) activity.findViewById(ids[0])).getChildCount() == 2
                && ((RecyclerView) activity.findViewById(ids[1])).getChildCount() == 2);
        FragmentManager manager = activity.getSupportFragmentManager();
        for (Fragment page : manager.getFragments()) {
            // as the pager does with a page it leaves and comes back to
            manager.beginTransaction().detach(page).commitNow();
            manager.beginTransaction().attach(page).commitNow();
            // Waits for the newest dialog, the loader shown as the view is made again, to close
            // once the reload's reply arrives.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Still two rows, not four, because a new view clears the list first.
        for (int id : ids)
            assertEquals(2, ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount());
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void failureShowsTheErrorDialogAndRefusalToastsTheServersMessage() throws Exception {
        server.failHttp(true);
        Robolectric.buildActivity(HistoryActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A failed HTTP call shows the error dialog with the reply's status text.
        assertEquals("Internal Server Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        server.failHttp(false);
        // A reply whose status is not "1" toasts the server's msg instead.
        server.refuseAll("History is down");
        Robolectric.buildActivity(HistoryActivity.class).setup();
        waitFor(() -> "History is down".equals(ShadowToast.getTextOfLatestToast()));
    }
}
