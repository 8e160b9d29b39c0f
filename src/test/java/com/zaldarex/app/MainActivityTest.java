/*
 * Drives MainActivity under Robolectric for a logged-in user and checks the tab strip and pager,
 * the server date and ad unit ids it stores, the home balance, error dialogs, and the buttons that
 * open screens or share the invite link. Each test adds coins on the test server and only then
 * builds the activity through open. Results are not asserted straight after setup: tests poll with
 * waitFor or move the clock with advance. Small helpers read a view's text, the latest alert
 * message and the next started intent.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.zaldarex.app.activity.HistoryActivity;
import com.zaldarex.app.activity.LoginActivity;
import com.zaldarex.app.activity.MainActivity;
import com.zaldarex.app.activity.RedeemActivity;
import com.zaldarex.app.util.Constant;
import com.zaldarex.app.util.StoreUserData;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    private MainActivity activity;
    private StoreUserData data;

    /**
     * Runs before each test. Constant.DATE is a static shared across tests, so it is emptied here;
     * otherwise a date left by an earlier test would let the date waits pass at once.
     */
    @Before
    public void logIn() throws Exception {
        login("g-5", "Ann", "ann@example.com");
        data = new StoreUserData(context());
        Constant.DATE = "";
    }

    /**
     * Coins go in before the activity is built, so the first balance shown already includes them;
     * open(3) makes the first balance read "3".
     */
    private void open(int coins) {
        server.addCoins("g-5", coins);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitForBalance(String balance) {
        waitFor(() -> text(R.id.wallet_balance).equals(balance));
    }

    /**
     * Each child of the tab layout is cast to TextView, so indexes 0, 1 and 2 are the Home, Task
     * and Notification tabs checked in the first test.
     */
    private TextView tab(int i) {
        return (TextView) ((CommonTabLayout) activity.findViewById(R.id.tab_layout_main)).getChildAt(i);
    }

    /**
     * Going to the Task tab and back makes Home visible again, which is what the balance test uses
     * to trigger another fetch; advance(500) lets the switch settle.
     */
    private void showHomeAgain() {
        tab(1).performClick();
        tab(0).performClick();
        advance(500);
    }

    /**
     * Gives an empty string while no alert has been shown, so waitFor can poll this without a null
     * check.
     */
    private String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so one tap is matched with
     * one intent, or null if the tap started nothing.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The shared text must hold the user id between a space and a newline and must end with the
     * invite link exactly as it is shown on screen.
     */
    private void assertShares(String text) {
        assertTrue(text.contains(" " + data.getString("user_id") + "\n"));
        assertTrue(text.endsWith(text(R.id.invitelink)));
    }

    @Test
    public void tabsFollowPagesAndServerDateAndAdIdsAreStored() {
        open(0);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        assertEquals("Home Task Notification", tab(0).getText() + " " + tab(1).getText() + " " + tab(2).getText());
        tab(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager directly must also move the tab selection, so the two stay in step both
        // ways.
        pager.setCurrentItem(1);
        assertTrue(tab(1).isSelected() && !tab(2).isSelected());

        waitFor(() -> !Constant.DATE.isEmpty() && !data.getString("client_video").isEmpty());
        assertEquals(LocalDate.now().toString(), Constant.DATE);
        assertEquals("stand-in/banner-unit stand-in/fullscreen-unit stand-in/video-unit", data.getString("client_banner")
                + " " + data.getString("client_fullscreen") + " " + data.getString("client_video"));
    }

    @Test
    public void homeShowsUserLinkAndBalanceFetchedAgainWhenShown() {
        open(3);
        waitForBalance("3");
        assertEquals("Ann", text(R.id.user_name));
        assertEquals("ann@example.com", text(R.id.user_email));
        assertTrue(text(R.id.invitelink).endsWith("referrer=" + data.getString("user_id")));
        assertEquals("3", data.getString("current_balance"));

        // The test expects coins added after opening to show after advance(500) alone, and the
        // next 2 only once Home is shown again: 3 + 2 + 2 gives 7.
        server.addCoins("g-5", 2);
        advance(500);
        waitForBalance("5");
        server.addCoins("g-5", 2);
        showHomeAgain();
        waitForBalance("7");
        assertEquals("7", data.getString("current_balance"));
    }

    @Test
    public void balanceErrorsShowTheMessage() {
        server.refuseAll("Server busy");
        open(0);
        waitFor(() -> dialogMessage().equals("Server busy"));

        // The date must be in before the failure mode changes; refuseAll(null) then lifts the
        // refusal, and the balance fetch from showHomeAgain must show the HTTP error text.
        waitFor(() -> !Constant.DATE.isEmpty());
        server.refuseAll(null);
        server.failHttp(true);
        showHomeAgain();
        waitFor(() -> dialogMessage().equals("Internal Server Error"));
    }

    @Test
    public void failedDateCallClosesItsLoaderAndAsksAgainLater() {
        server.failHttp(true);
        open(0);
        // Even when HTTP fails, the date request's loader must close, leaving no plain Dialog
        // showing.
        waitFor(() -> loadersShowing() == 0);
        server.failHttp(false);
        // After three seconds the activity is expected to ask for the date again by itself, and
        // this time it must succeed and leave no loader open.
        advance(3000);
        waitFor(() -> !Constant.DATE.isEmpty() && loadersShowing() == 0);
    }

    /**
     * Matches only dialogs whose class is exactly Dialog, so AlertDialog error boxes and other
     * subclasses are not counted as loaders.
     */
    private static long loadersShowing() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == Dialog.class && d.isShowing()).count();
    }

    @Test
    public void homeActions() {
        open(0);
        assertEquals(RedeemActivity.class.getName(), tap(R.id.btn_redeem).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), tap(R.id.history).getComponent().getClassName());

        Intent chooser = tap(R.id.invite_more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertShares(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        Intent whatsapp = tap(R.id.invite_whatsapp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertShares(whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertShares(tap(R.id.invite_facebook).getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.copy_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(R.id.invitelink), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral link copied Successfully", ShadowToast.getTextOfLatestToast());

        assertEquals("market://details?id=com.zaldarex.app", tap(R.id.crd_rateus).getDataString());

        // Logout must open the login screen, clear the stored user id to an empty string and
        // finish this activity.
        assertEquals(LoginActivity.class.getName(), tap(R.id.logout).getComponent().getClassName());
        assertEquals("", data.getString("user_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStore() {
        open(0);
        String page = "https://play.google.com/store/apps/details?id=com.zaldarex.app";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        assertEquals(page, tap(R.id.crd_rateus).getDataString());
    }
}
