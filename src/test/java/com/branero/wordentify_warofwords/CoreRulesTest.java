/*
 * Robolectric tests of the core rules: Message round trips for every type, dictionary loading and
 * lookup, persistence of the puzzle queue and of progress, and the AI profile names. setUp resets
 * the shared singletons before each test so no state carries over. The persistence tests reset
 * them again partway through, which forces a reload from storage and proves the saved data
 * survives.
 */
package com.branero.wordentify_warofwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.HashWordList;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.datacontainers.AiProfile;
import com.branero.wordentify_warofwords.datacontainers.Message;
import com.branero.wordentify_warofwords.fileoperations.ReadFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Runs toBytes and fromBytes together, so any mismatch in field order shows up as a wrong
     * value.
     */
    static Message roundTrip(Message message) {
        return Message.fromBytes(message.toBytes());
    }

    @Test
    public void messagesOfEveryTypeSurviveTheTrip() {
        Message puzzle = roundTrip(new Message(0, 0, "1234", 51));
        assertEquals(0, puzzle.getMessageType());
        assertEquals("1234", puzzle.getPuzzleId());
        assertEquals(51, puzzle.getMessageStatus());

        Message details = roundTrip(new Message(1, 63, "FR", 17));
        assertEquals(63, details.getMessageType());
        assertEquals("FR", details.getCountryCode());
        assertEquals(17, details.getGlobalRank());

        // Types 60 and 61 use the same eight-int constructor, so one loop covers both; accuracy is
        // not checked because it has no getter.
        for (int type : new int[] {60, 61}) {
            Message score = roundTrip(new Message(2, type, 11, 4, 3, 80, 95, 2));
            assertEquals(type, score.getMessageType());
            assertEquals(11, score.getScore());
            assertEquals(4, score.getWordsPlayed());
            assertEquals(3, score.getTilesFlipped());
            assertEquals(95, score.getTimeLeft());
            assertEquals(2, score.getBonusPoints());
        }

        Message word = roundTrip(new Message(2, 62, 9, 3, 2, 75, 60, 0, "STARE", 41));
        assertEquals(62, word.getMessageType());
        assertEquals(9, word.getScore());
        assertEquals("STARE", word.getWord());
        assertEquals(41, word.getWordScore());
        // An empty word, which marks a missed turn, must come back empty and not null.
        assertEquals("", roundTrip(new Message(2, 62, 9, 3, 2, 75, 60, 0, "", 41)).getWord());
    }

    @Test
    public void theDictionaryLoadsAndIsLookedUpInUpperCase() {
        // Clears the word list directly as well as through setUp, so the load below starts from a
        // fresh instance.
        HashWordList.instance = null;
        assertTrue(ReadFile.loadWordList(context));
        HashWordList words = HashWordList.getInstance(context);
        assertTrue(words.size() > 100000);
        // The mixed-case Letter passes, so lookups accept more than upper case.
        assertTrue(words.containsWord("Letter"));
        assertTrue(words.containsWord("CAT"));
        assertFalse(words.containsWord("ca"));
        assertFalse(words.containsWord("LETTERBOXES"));
    }

    @Test
    public void thePuzzleQueueSurvivesARestartWithoutTheRemovedPuzzle() throws Exception {
        PuzzleLibrary library = PuzzleLibrary.getInstance(context);
        // Takes the first two puzzles in the queue; after removing the first and reloading, the
        // second must be at the head.
        int played = library.getPuzzlesToBePlayed().get(0);
        int next = library.getPuzzlesToBePlayed().get(1);
        library.removePuzzle(played);

        TestSupport.resetSingletons();
        library = PuzzleLibrary.getInstance(context);
        // 31999 after a single removal means the full queue holds 32000 puzzles.
        assertEquals(31999, library.getPuzzlesToBePlayed().size());
        assertFalse(library.getPuzzlesToBePlayed().contains(played));
        assertEquals(next, (int) library.getPuzzlesToBePlayed().get(0));
        assertEquals("AARDVARK", library.getWord(0));
    }

    @Test
    public void progressIsSavedAndLoaded() throws Exception {
        GameProgressTracker tracker = GameProgressTracker.getInstance(context);
        // Results use Game.endRound's codes: two wins in mode 2, one loss in mode 3 and one tie in
        // mode 1.
        tracker.recordGameResult(2, 1);
        tracker.recordGameResult(2, 1);
        tracker.recordGameResult(3, 2);
        tracker.recordGameResult(1, 3);
        tracker.addPoints(2, 20);
        tracker.addTime(2, 90);
        tracker.addTime(3, 40);
        tracker.recordWinMargin(2, 7);
        tracker.save();

        TestSupport.resetSingletons();
        tracker = GameProgressTracker.getInstance(context);
        assertEquals(2, tracker.getResultCount(2, 1));
        assertEquals(1, tracker.getResultCount(3, 2));
        assertEquals(1, tracker.getResultCount(1, 3));
        // Mode 0 gives totals over all modes: 2 wins, and 90+40=130 seconds of time.
        assertEquals(2, tracker.getResultCount(0, 1));
        assertEquals(20, tracker.getTotalPoints(2));
        assertEquals(130, tracker.getTotalTime(0));
        assertEquals(40, tracker.getTotalTime(3));
        // 7 is the only win margin recorded, so it is also the largest.
        assertEquals(7, tracker.getBiggestWinMargin(0));
    }

    @Test
    public void everyOneOfTheTenAiProfilesCanBeDrawn() {
        Set<String> names = new HashSet<String>();
        // Relies on 1000 calls returning each of the ten names at least once.
        for (int i = 0; i < 1000; i++) {
            names.add(AiProfile.getProfileName());
        }
        assertEquals(10, names.size());
        assertTrue(names.contains("SuperBatFlash59421"));
    }
}
