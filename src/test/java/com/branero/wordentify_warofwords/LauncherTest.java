/*
 * Drives the app's cold start under Robolectric. The singletons and the dictionary are cleared,
 * and the splash activity is built. The test then polls until the splash activity hands off to the
 * main menu, checks that every data store holds fresh data, and prints the menu's visible texts.
 */
package com.branero.wordentify_warofwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branero.wordentify_warofwords.activities.MainMenu;
import com.branero.wordentify_warofwords.activities.SplashScreen;
import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.HashWordList;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.corefunctions.UniqueWords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as Android does it: the launcher activity loads the data, then opens the main menu,
 * whose screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherLoadsTheDataAndOpensTheMainMenu() throws Exception {
        TestSupport.resetSingletons();
        // resetSingletons leaves the dictionary loaded, so clearing its instance here keeps a
        // dictionary from an earlier setup out of this start.
        HashWordList.instance = null;

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        // Sleeps in real time for up to 600 × 50 ms, about 30 seconds, and idles the main looper
        // on each pass so that work posted to it can run and start the next activity.
        for (int wait = 0; next == null && wait < 600; wait++) {
            Thread.sleep(50);
            TestSupport.idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        assertTrue(HashWordList.getInstance(splash).containsWord("letter"));
        // A fresh start must show a full queue of 32000 puzzles, no recorded result and no unique
        // word.
        assertEquals(32000, PuzzleLibrary.getInstance(splash).getPuzzlesToBePlayed().size());
        assertEquals(0, GameProgressTracker.getInstance(splash).getResultCount(0, 1));
        assertEquals(0, UniqueWords.getInstance(splash).getWordCount());

        // Starts the menu from the intent the splash screen sent, so any extras in that intent
        // reach the menu.
        MainMenu menu = TestSupport.start(MainMenu.class, next);
        System.out.println("Screen: " + menu.getClass().getSimpleName());
        for (String text : TestSupport.visibleTexts(menu)) {
            System.out.println("  " + text);
        }
        assertTrue(TestSupport.visibleTexts(menu).contains("Beat the Clock"));
    }
}
