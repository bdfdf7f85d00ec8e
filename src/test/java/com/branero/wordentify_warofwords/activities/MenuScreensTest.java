/*
 * Checks the menu screens under Robolectric: the main menu's buttons, the options, instructions
 * and leaderboard screens, resetting progress, text scaling and screenshots. Each test starts with
 * reset singletons, sound and vibration on, portrait orientation, and a menu that has been started
 * and idled. Screens are driven by clicking visible texts. Results are read from started intents,
 * static MainMenu flags, toasts, dialogs and log output.
 */
package com.branero.wordentify_warofwords.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.TestSupport;
import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.corefunctions.UniqueWords;
import com.branero.wordentify_warofwords.utilities.ScreenShot;
import com.branero.wordentify_warofwords.utilities.UiScaling;
import com.google.android.gms.games.Leaderboards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    MainMenu menu;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // These static flags outlast a single test, so they are set to known values before each
        // one.
        MainMenu.audioEnabled = true;
        MainMenu.vibrationEnabled = true;
        MainMenu.orientationPortrait = true;
        menu = TestSupport.startMenu();
    }

    String nextScreen() {
        // Reads the activity the menu started. Each call consumes one intent, so calls must follow
        // the clicks in order.
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainMenuOpensItsScreensAndAModeStartsTheOpponentSearch() {
        assertTrue(MainMenu.gpsHelper.isConnected());
        TestSupport.click(menu, "Instructions");
        assertEquals(Instructions.class.getName(), nextScreen());
        TestSupport.click(menu, "Options");
        assertEquals(Options.class.getName(), nextScreen());
        TestSupport.click(menu, "Leaderboard");
        assertEquals(Leaderboard.class.getName(), nextScreen());

        TestSupport.click(menu, "Last Man Standing");
        // The mode button opens the search screen, with the ACTION extra and the picked mode 3.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DummyActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(10000, search.getIntExtra("ACTION", 0));
        assertEquals(3, search.getIntExtra("GAME_MODE", 0));
    }

    @Test
    public void aModeBeforeSignInStartsTheConnectionAndSaysSo() {
        // After signing out, a mode click starts the connection and shows a "Connecting" toast,
        // and idling then completes the connection.
        MainMenu.gpsHelper.disconnect();
        TestSupport.click(menu, "Beat the Clock");
        assertTrue(MainMenu.gpsHelper.isConnecting());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connecting"));
        TestSupport.idle();
        assertTrue(MainMenu.gpsHelper.isConnected());
    }

    @Test
    public void instructionsShowTheRules() {
        Instructions instructions = Robolectric.buildActivity(Instructions.class).setup().get();
        String text = ((TextView) instructions.findViewById(R.id.instructionsTextView)).getText().toString();
        assertTrue(text.contains("Punch for Punch"));
        // The rules text must be visible on the screen, not just set in the view.
        assertTrue(TestSupport.visibleTexts(instructions).contains(text));
    }

    @Test
    public void optionsTurnSoundAndVibrationOffAndOn() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        // Each button toggles its flag, and the label stays the same, so a second click on the
        // same text restores the flag.
        TestSupport.click(options, "Disable sound");
        assertFalse(MainMenu.audioEnabled);
        TestSupport.click(options, "Disable sound");
        assertTrue(MainMenu.audioEnabled);
        TestSupport.click(options, "Disable vibration");
        assertFalse(MainMenu.vibrationEnabled);
        TestSupport.click(options, "Disable vibration");
        assertTrue(MainMenu.vibrationEnabled);
    }

    @Test
    public void orientationIsNotSupportedOnAPhone() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        // On the default phone-sized screen, the status text says orientation changes are not
        // supported and the landscape choice is disabled.
        assertEquals("Orientation Changes NOT supported for your screen.",
                ((TextView) options.findViewById(R.id.options_orientation_status_txt)).getText().toString());
        assertFalse(options.findViewById(R.id.options_landscape_radio).isEnabled());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    public void orientationChangesOnATablet() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        RadioButton landscape = (RadioButton) options.findViewById(R.id.options_landscape_radio);
        assertTrue(landscape.isEnabled());
        landscape.performClick();
        assertFalse(MainMenu.orientationPortrait);
        assertTrue(MainMenu.orientationSettingChanged);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, options.getRequestedOrientation());

        // A new MainMenu applies the saved landscape choice and clears orientationSettingChanged.
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, menu.getRequestedOrientation());
        assertFalse(MainMenu.orientationSettingChanged);
    }

    @Test
    public void inviteFriendsSharesTheStorePage() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        TestSupport.click(options, "Invite friends");
        // Inviting goes through a chooser that wraps an ACTION_SEND intent whose text links to the
        // store page.
        Intent chooser = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details"));
    }

    @Test
    public void contactDeveloperOpensAMailChooser() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        TestSupport.click(options, "Contact developer");
        // The chooser's inner intent is an ACTION_SENDTO with a mailto URI.
        Intent mail = shadowOf(options).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void analyticsEventsReachTheStandIns() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        TestSupport.click(options, "Invite friends");
        // Each analytics path writes to the log under its own tag.
        assertTrue(logged("FirebaseAnalytics", "ButtonPress Options=Invite Friends"));
        assertTrue(logged("Analytics", "action=Invite Friends"));
    }

    /**
     * Returns true as soon as any log item for the tag contains the text as a substring, and false
     * when none does.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void optionsSignOutAndIn() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        Button login = (Button) options.findViewById(R.id.options_login_button);
        assertEquals(options.getString(R.string.option_sign_out_of_google_play_txt), login.getText().toString());
        // The same button signs out and signs in, and its label follows the connection state.
        // Signing in needs an idle to finish.
        login.performClick();
        assertFalse(MainMenu.gpsHelper.isConnected());
        assertEquals(options.getString(R.string.options_sign_in_google_play_txt), login.getText().toString());
        login.performClick();
        TestSupport.idle();
        assertTrue(MainMenu.gpsHelper.isConnected());
    }

    @Test
    public void resetProgressStaysResetAfterARestart() throws Exception {
        GameProgressTracker tracker = GameProgressTracker.getInstance(menu);
        // Puts progress into all three stores: a result and points, a removed puzzle, and a unique
        // word.
        tracker.recordGameResult(1, 1);
        tracker.addPoints(1, 12);
        tracker.save();
        PuzzleLibrary.getInstance(menu).removePuzzle(PuzzleLibrary.getInstance(menu).getPuzzlesToBePlayed().get(0));
        UniqueWords.getInstance(menu).addWord("LETTER");
        UniqueWords.getInstance(menu).saveUniqueWords();

        Options options = Robolectric.buildActivity(Options.class).setup().get();
        TestSupport.click(options, "Reset progress");

        // Reloading the singletons makes them read from storage, so the zero counts and the full
        // 32000-puzzle queue show that the reset was saved.
        TestSupport.resetSingletons();
        assertEquals(0, GameProgressTracker.getInstance(menu).getResultCount(0, 1));
        assertEquals(0, GameProgressTracker.getInstance(menu).getTotalPoints(0));
        assertEquals(32000, PuzzleLibrary.getInstance(menu).getPuzzlesToBePlayed().size());
        assertEquals(0, UniqueWords.getInstance(menu).getWordCount());
    }

    @Test
    public void leaderboardOpensTheBoardWhenSignedIn() {
        Leaderboard leaderboard = Robolectric.buildActivity(Leaderboard.class).setup().get();
        TestSupport.click(leaderboard, "Most Points");
        // The board opens through startActivityForResult, and its intent names the leaderboard id
        // for Most Points.
        Intent board = shadowOf(leaderboard).getNextStartedActivityForResult().intent;
        assertEquals(Leaderboards.ACTION_VIEW_LEADERBOARD, board.getAction());
        assertEquals("CgkIw7nXv40XEAIQBA", board.getStringExtra("leaderboard_id"));
    }

    @Test
    public void leaderboardAsksToSignInWhenSignedOut() {
        MainMenu.gpsHelper.disconnect();
        Leaderboard leaderboard = Robolectric.buildActivity(Leaderboard.class).setup().get();
        TestSupport.click(leaderboard, "Total Time");
        // When signed out, no board opens. A dialog asks the user to sign in; its OK button closes
        // it, shows a wait toast, and starts the sign-in that idling completes.
        assertEquals(null, shadowOf(leaderboard).getNextStartedActivityForResult());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Please wait while we sign you in...", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        assertTrue(MainMenu.gpsHelper.isConnected());
    }

    @Test
    public void aTextViewTaggedForTextHeightAndWidthGetsItsTextScaled() {
        LinearLayout root = new LinearLayout(menu);
        TextView text = new TextView(menu);
        // The tag marks this view for scaling, so its 40px text must shrink when the tree is
        // scaled.
        text.setTag("20355");
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        root.addView(text);
        new UiScaling(menu).scaleViewTree(menu, root);
        assertTrue(text.getTextSize() < 40);
    }

    @Test
    public void aLastManStandingScreenshotIsSaved() {
        // Saves the menu's decor view as a screenshot for mode 3 and returns the file path, and
        // the saved file must not be empty.
        String path = ScreenShot.saveScreenshot(menu.getWindow().getDecorView(), 3);
        assertTrue(new File(path).length() > 0);
    }
}
