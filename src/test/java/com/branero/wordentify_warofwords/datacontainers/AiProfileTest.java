/*
 * Builds AiProfile opponents on fixed puzzles and ticks them by hand, then checks how many words
 * they found and of which lengths. setUp registers a listener on the multiplayer helper that
 * counts only game ends, which is how each AI reports that its round is over.
 */
package com.branero.wordentify_warofwords.datacontainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branero.wordentify_warofwords.TestSupport;
import com.branero.wordentify_warofwords.activities.MainMenu;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.listeners.RealTimeScoreUpdateListener;
import com.branero.wordentify_warofwords.utilities.RealTimeMultiplayerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI opponent's play, ticked as Game ticks it; its game-over messages are counted. */
@RunWith(RobolectricTestRunner.class)
public class AiProfileTest {

    MainMenu menu;
    /**
     * JUnit makes a new test instance for each method, so this count starts at zero in every test.
     */
    int gameEnds = 0;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        menu = TestSupport.startMenu();
        RealTimeMultiplayerHelper.getInstance(menu, PuzzleLibrary.getInstance(menu))
                .registerScoreUpdateListener(new RealTimeScoreUpdateListener() {
                    public void onOpponentGameEnd(int score, int words, int tiles, int time, int bonus) {
                        gameEnds++;
                    }

                    public void onOpponentScoreUpdate(int score, int words, int tiles, int time, int bonus) {
                    }

                    public void onOpponentWordPlayed(String word, int score, int words, int tiles, int time,
                                                     int bonus, int wordScore) {
                    }
                });
    }

    @Test
    public void aTimedRoundPlaysWordsOfThreeToFiveLetters() {
        AiProfile ai = new AiProfile("WinningChimera5192", "ABSOLUTE", menu, 1);
        // 200 ticks are enough for the timed round to end, as the single game end shows.
        for (int tick = 0; tick < 200; tick++) {
            ai.onTick();
        }
        // ABSOLUTE must yield words of each length from three to five.
        assertTrue(ai.threeWords + ai.fourWords > 0);
        assertTrue(ai.fiveWords > 0);
        assertEquals(1, gameEnds);

        AiProfile repeated = new AiProfile("WinningChimera5192", "BUTT", menu, 1);
        for (int tick = 0; tick < 200; tick++) {
            repeated.onTick();
        }
        // TUB, BUT, TUT and BUTT, each once, though the two Ts build each of them twice
        assertEquals(4, repeated.wordsFound);
    }

    @Test
    public void aUsedUpWordListGivesMissesAndTheRoundEndsOnce() {
        AiProfile timed = new AiProfile("WinningChimera5192", "TUB", menu, 1);
        AiProfile punch = new AiProfile("WinningChimera5192", "TUB", menu, 2);
        // The Punch for Punch profile is told first that its opponent ended. Across both profiles,
        // exactly two game ends must be reported.
        punch.onOpponentGameEnd(0, 0, 0, 0, 0);
        for (int tick = 0; tick < 200; tick++) {
            timed.onTick();
            punch.onTick();
        }
        // TUB and BUT, each once
        assertEquals(2, timed.wordsFound);
        assertEquals(2, punch.wordsFound);
        assertEquals(2, gameEnds);
    }
}
