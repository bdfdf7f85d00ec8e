/*
 * Checks, under Robolectric, when the main menu shows the rate-the-app dialog and what its Rate,
 * Remind me later and No, thanks buttons do. Each test backdates the "date_firstlaunch" time in
 * the "apprater" preferences, starts the menu and reads the latest dialog Robolectric recorded.
 * ShadowDialog.reset is needed between two menu starts so that an earlier dialog is not taken for
 * a new one.
 */
package com.branero.wordentify_warofwords.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.branero.wordentify_warofwords.TestSupport;
import com.branero.wordentify_warofwords.activities.MainMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    /**
     * One day in milliseconds. It is a long so that days * DAY cannot overflow int: 30 days is
     * 2,592,000,000 ms, past Integer.MAX_VALUE.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /** The main menu after the given number of days of use. */
    Dialog menuAfterDays(int days) {
        // Backdates the first launch by the given days. Returns null when the menu showed no
        // dialog.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - days * DAY).commit();
        TestSupport.startMenu();
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, String text) {
        TestSupport.find(dialog.getWindow().getDecorView(), text).performClick();
        // Every button is expected to close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFirstStartStoresItsDateAndShowsNoDialog() {
        TestSupport.startMenu();
        assertTrue(prefs.getLong("date_firstlaunch", 0) > 0);
        assertNull(ShadowDialog.getLatestDialog());
        // menuAfterDays overwrites the stored date, so this adds the one-day-short case on top of
        // the first start.
        assertNull(menuAfterDays(AppRater.DAYS_UNTIL_PROMPT - 1));
    }

    @Test
    public void rateOpensTheStorePage() {
        // At exactly DAYS_UNTIL_PROMPT days the dialog already shows.
        Dialog dialog = menuAfterDays(AppRater.DAYS_UNTIL_PROMPT);
        assertTrue(dialog.isShowing());
        click(dialog, "Rate");
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.wordentify_warofwords", store.getDataString());
    }

    @Test
    public void laterRestartsTheWait() {
        click(menuAfterDays(AppRater.DAYS_UNTIL_PROMPT + 1), "Remind me later");
        // The new date lies within the last day, so the wait counts again from now.
        assertTrue(prefs.getLong("date_firstlaunch", 0) > System.currentTimeMillis() - DAY);
        ShadowDialog.reset();
        TestSupport.startMenu();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noThanksStopsItForGood() {
        click(menuAfterDays(AppRater.DAYS_UNTIL_PROMPT + 1), "No, thanks");
        ShadowDialog.reset();
        // menuAfterDays writes a fresh old date here, so the refusal must be remembered somewhere
        // other than date_firstlaunch.
        assertNull(menuAfterDays(AppRater.DAYS_UNTIL_PROMPT + 30));
    }
}
