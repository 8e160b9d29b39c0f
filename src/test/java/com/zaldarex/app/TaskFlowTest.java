/*
 * Follows the daily task flow from MainActivity's Task tab into ImpressionActivity. openTaskTab
 * waits for the server date and the fullscreen ad id, then for three task rows; tapTask returns
 * the intent a row starts, and openTask builds ImpressionActivity from that intent. Daily progress
 * sits in StoreUserData under keys made of a name, a task id and Constant.DATE, which the tests
 * read or preset. Earn Now shows an ad dialog: the tests use its positive button to click the ad
 * and its negative button to close it.
 */
package com.zaldarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldarex.app.activity.ImpressionActivity;
import com.zaldarex.app.activity.MainActivity;
import com.zaldarex.app.util.Constant;
import com.zaldarex.app.util.StoreUserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskFlowTest extends AppTestSupport {

    private final StoreUserData store = new StoreUserData(context());
    private MainActivity main;
    private RecyclerView grid;
    private ActivityController<ImpressionActivity> impression;

    private void openTaskTab() throws Exception {
        // DATE is a shared static, so it is cleared to make the wait below see this run's date and
        // not an earlier one.
        Constant.DATE = "";
        login("t-1", "Tia", "tia@example.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !Constant.DATE.isEmpty() && !store.getString("client_fullscreen").isEmpty());
        ((ViewGroup) main.findViewById(R.id.tab_layout_main)).getChildAt(1).performClick();
        grid = main.findViewById(R.id.rec_notification);
        waitFor(() -> grid.getChildCount() == 3);
    }

    private Intent tapTask(int position) {
        grid.getChildAt(position).findViewById(R.id.ll_task_one).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private void openTask(int position) throws Exception {
        openTaskTab();
        impression = Robolectric.buildActivity(ImpressionActivity.class, tapTask(position)).setup();
    }

    private String text(int id) {
        return ((TextView) impression.get().findViewById(id)).getText().toString();
    }

    private AlertDialog earnNow() {
        impression.get().findViewById(R.id.earn_now_button).performClick();
        // closeAd resets the alert shadow, so the latest alert stays null until the next ad dialog
        // shows.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Closes the ad, forgets the recorded alerts so the next earnNow waits for a fresh dialog,
     * then runs pending main-looper work so the close is handled.
     */
    private void closeAd(AlertDialog ad) {
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowAlertDialog.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void taskTabListsTasksInTwoColumnsAndOpensImpressions() throws Exception {
        openTaskTab();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three parallel lists hold each task's id, needed impressions and type at the same index;
        // for example, task 2 needs 3 impressions and is an install task.
        assertEquals(Arrays.asList("1", "2", "3"), store.getArrayList("TASKID"));
        assertEquals(Arrays.asList("2", "3", "2"), store.getArrayList("TASKIMP"));
        assertEquals(Arrays.asList("click", "install", "click"), store.getArrayList("TASKTYPE"));

        Intent started = tapTask(1);
        assertEquals(ImpressionActivity.class.getName(), started.getComponent().getClassName());
        // The keys passed on join a name, the task id 2 and today's date, and the extra names are
        // spelled as the activity reads them.
        assertEquals("Impression2" + Constant.DATE, started.getStringExtra("tast_impression"));
        assertEquals("Click2" + Constant.DATE, started.getStringExtra("task_clicked"));
        assertEquals("2", started.getStringExtra("task"));
        assertEquals("install", started.getStringExtra("install"));
        assertEquals("3", started.getStringExtra("totalcount"));

        // Marking task 3 as clicked today makes its row start nothing and show a completed toast
        // instead.
        store.setInt("Click3" + Constant.DATE, 1);
        assertNull(tapTask(2));
        assertEquals("Task 3 is completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void impressionsThenClickOnTheLastAdEarnBonuses() throws Exception {
        openTask(0);
        assertEquals("(0 / 2)", text(R.id.tv_impression_count));
        assertEquals("(0/1)", text(R.id.tv_click_count));

        closeAd(earnNow());
        // Five seconds after the first ad closes, one of two impressions must count and one coin
        // entry must reach the server.
        advance(5000);
        assertEquals("Next", text(R.id.earn_now_button));
        assertEquals("(1 / 2)", text(R.id.tv_impression_count));
        waitFor(() -> server.coinTitles("t-1").size() == 1);
        assertEquals("Impression Bonus 1", server.coinTitles("t-1").get(0));

        AlertDialog ad = earnNow();
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clicking the ad on the last needed impression and staying away 30 seconds must earn the
        // task bonus and fill both counters.
        advance(30000);
        waitFor(() -> server.coinTitles("t-1").size() == 2);
        assertEquals("Task Bonus", server.coinTitles("t-1").get(1));
        assertEquals("(1/1)", text(R.id.tv_click_count));
        assertEquals("(2 / 2)", text(R.id.tv_impression_count));

        closeAd(ad);
        assertTrue(impression.get().isFinishing());
    }

    @Test
    public void returningBeforeThirtySecondsOrClosingUnclickedEarnsNothing() throws Exception {
        openTask(0);
        closeAd(earnNow());
        advance(5000);
        waitFor(() -> server.coinTitles("t-1").size() == 1);

        AlertDialog ad = earnNow();
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(10000);
        // Coming back after 10 seconds, short of the 30, must not count the click, even after 25
        // more seconds pass.
        impression.pause().resume();
        advance(25000);
        closeAd(ad);
        advance(5000);
        assertEquals("Next", text(R.id.earn_now_button));
        assertEquals("(0/1)", text(R.id.tv_click_count));
        assertEquals("(1 / 2)", text(R.id.tv_impression_count));
        // Gives any late server call time to arrive before checking that only the first bonus
        // exists.
        sleep(300);
        assertEquals(1, server.coinTitles("t-1").size());
        assertFalse(impression.get().isFinishing());
    }

    @Test
    public void screenDestroyedDuringTheCountdownEarnsNothing() throws Exception {
        openTask(0);
        closeAd(earnNow());
        // Destroying the screen before the 5-second delay ends must leave the impression key at 0
        // and post no coins.
        impression.pause().stop().destroy();
        advance(5000);
        assertEquals(0, store.getInt("Impression1" + Constant.DATE));
        sleep(300);
        assertTrue(server.coinTitles("t-1").isEmpty());
    }

    @Test
    public void installTaskRewardsOnReturnWithOneMoreApp() throws Exception {
        openTaskTab();
        // Presetting 2 of task 2's 3 impressions makes this visit the last one, so its click is
        // the install step.
        store.setInt("Impression2" + Constant.DATE, 2);
        impression = Robolectric.buildActivity(ImpressionActivity.class, tapTask(1)).setup();
        assertEquals("Install", text(R.id.click_label));
        assertEquals("(0/1)", text(R.id.tv_click_count));

        earnNow().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One package is installed between pause and resume; on resume the activity must count the
        // click and award the task bonus.
        impression.pause();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.installed";
        shadowOf(context().getPackageManager()).installPackage(app);
        impression.resume();
        assertEquals("(1/1)", text(R.id.tv_click_count));
        assertEquals("(3 / 3)", text(R.id.tv_impression_count));
        waitFor(() -> server.coinTitles("t-1").contains("Task Bonus"));
    }

    @Test
    public void noAdUnitIdToastsTryAgain() throws Exception {
        openTaskTab();
        // With an empty fullscreen ad id, Earn Now must show a "Try again" toast instead of an ad.
        store.setString("client_fullscreen", "");
        impression = Robolectric.buildActivity(ImpressionActivity.class, tapTask(0)).setup();
        impression.get().findViewById(R.id.earn_now_button).performClick();
        waitFor(() -> "Try again".equals(ShadowToast.getTextOfLatestToast()));
    }
}
