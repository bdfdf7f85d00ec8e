/*
 * Plays rounds of the Game activity end to end. A round is started from the menu, either against a
 * simulated AI or by a received remote message, or the Game is started directly with the extras a
 * handshake would send. setUp moves one fixed puzzle to the head of the queue, so words are
 * checked against known letters. Words go through the real entry field and Play button, opponent
 * moves arrive as Message bytes through the multiplayer helper, and the looper clock is advanced
 * to run the timers. finishRound waits for the end dialog, reloads the singletons and checks what
 * was saved.
 */
package com.branero.wordentify_warofwords.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.TestSupport;
import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.corefunctions.UniqueWords;
import com.branero.wordentify_warofwords.datacontainers.Message;
import com.branero.wordentify_warofwords.utilities.RealTimeMultiplayerHelper;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    // puzzle 114 is ABSOLUTE
    static final int PUZZLE = 114;

    /**
     * Both fields are rebuilt for each test. Messages handed to helper reach the running Game, as
     * the opponent-score checks below show.
     */
    MainMenu menu;
    RealTimeMultiplayerHelper helper;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        menu = TestSupport.startMenu();
        ArrayList<Integer> queue = PuzzleLibrary.getInstance(menu).getPuzzlesToBePlayed();
        // Integer.valueOf selects remove(Object), so the puzzle is removed by value rather than by
        // index. It is then put first so that the next round picks it.
        queue.remove(Integer.valueOf(PUZZLE));
        queue.add(0, PUZZLE);
        // The helper is given the same PuzzleLibrary whose queue was just reordered.
        helper = RealTimeMultiplayerHelper.getInstance(menu, PuzzleLibrary.getInstance(menu));
    }

    /** The game mode's button, then the Game that the picked puzzle starts. */
    Game startRound(int mode, Runnable pickPuzzle) {
        // Index 0 is an unused slot so that mode numbers 1 to 3 index the labels directly; for
        // example, mode 2 clicks Punch for Punch.
        TestSupport.click(menu, new String[] {"", "Beat the Clock", "Punch for Punch", "Last Man Standing"}[mode]);
        pickPuzzle.run();
        Intent intent;
        // A mode button first starts other activities, such as the opponent search screen. The
        // loop skips them until the Game intent comes up.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(Game.class.getName()));
        // The extras must carry the requested mode and the puzzle placed at the head of the queue.
        assertEquals(mode, intent.getIntExtra("Game_Mode", 0));
        assertEquals(PUZZLE, intent.getIntExtra("PUZZLE_ID", -1));
        return TestSupport.start(Game.class, intent);
    }

    Game startSimulatedRound(int mode) {
        return startRound(mode, new Runnable() {
            public void run() {
                // the AI profile that searches longest for a word, so that it finds one
                helper.setSimulatedProfileName("WinningChimera5192");
                helper.startSimulatedGame();
            }
        });
    }

    /**
     * Types the word and clicks Play, so the word takes the same path as a player's input.
     */
    static void play(Game game, String word) {
        ((EditText) game.findViewById(R.id.game_word_entry)).setText(word);
        game.findViewById(R.id.game_play_button).performClick();
    }

    /** Runs the clock to the end of the round and checks what was saved. */
    void finishRound(Game game, int mode) throws Exception {
        // Advances the clock in 10-second steps, up to 900 seconds, until the end-of-round dialog
        // appears.
        for (int second = 0; second < 900 && ShadowDialog.getLatestDialog() == null; second += 10) {
            TestSupport.idleFor(10);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString();
        // Result codes as the tracker counts them are 1 for a win, 2 for a loss and 3 for a tie.
        // For example, a score of 5 against 4 gives 1 and the title "You won!".
        int result = game.myScore > game.opponentScore ? 1 : game.myScore < game.opponentScore ? 2 : 3;
        assertEquals(new String[] {"", "You won!", "You lost", "It's a tie"}[result], title);
        // Once the round has ended, the helper must be neither simulated nor in an active game.
        assertFalse(helper.isSimulated());
        assertFalse(helper.isGameActive());

        // Reloading the singletons drops the objects held in memory, so the checks below read what
        // the round saved.
        TestSupport.resetSingletons();
        GameProgressTracker tracker = GameProgressTracker.getInstance(menu);
        assertEquals(1, tracker.getResultCount(mode, result));
        assertEquals(game.myScore, tracker.getTotalPoints(mode));
        assertEquals(game.secondsPlayed, tracker.getTotalTime(mode));
        assertEquals(game.goodWords.size(), UniqueWords.getInstance(menu).getWordCount());
        assertFalse(PuzzleLibrary.getInstance(menu).getPuzzlesToBePlayed().contains(PUZZLE));
        // Reads the submitted score back from the best_score extra of the leaderboard intent.
        assertEquals(game.myScore, Games.Leaderboards.getLeaderboardIntent(null, "CgkIw7nXv40XEAIQBA")
                .getLongExtra("best_score", -1));

        // Dismissing the dialog must finish the Game activity.
        dialog.findViewById(R.id.btnOK).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void simulatedBeatTheClockRound() throws Exception {
        Game game = startSimulatedRound(1);
        assertEquals(helper.getSimulatedProfileName(),
                ((TextView) game.findViewById(R.id.game_opponent_name)).getText().toString());
        play(game, "sole");
        // Lower-case "sole" scores 2, and "SOLEBA" adds nothing. recentWords still lists SOLEBA
        // first, prefixed with 0.
        play(game, "SOLEBA");
        assertEquals(2, game.myScore);
        assertEquals("0SOLEBA", game.recentWords.get(0));
        finishRound(game, 1);
        assertTrue(game.opponentScore > 0);
        // The round must last at least the mode's full time.
        assertTrue(game.secondsPlayed >= Game.BEAT_THE_CLOCK_TIME);
    }

    @Test
    public void simulatedPunchForPunchRound() throws Exception {
        Game game = startSimulatedRound(2);
        // A round started from the menu in this mode gives this side the first move.
        assertTrue(game.myTurn);
        play(game, "SOLE");
        assertEquals(2, game.myScore);
        assertFalse(game.myTurn);
        // Waits second by second, up to two turn lengths, for the AI to play and hand the turn
        // back.
        for (int second = 0; second < 2 * Game.TURN_TIME && !game.myTurn; second++) {
            TestSupport.idleFor(1);
        }
        assertTrue(game.myTurn);
        finishRound(game, 2);
        assertTrue(game.opponentScore > 0);
    }

    @Test
    public void simulatedLastManStandingRound() throws Exception {
        Game game = startSimulatedRound(3);
        play(game, "TUBE");
        finishRound(game, 3);
        assertEquals(2, game.myScore);
        assertTrue(game.opponentScore > 0);
        // One good word, TUBE, gains time in this mode, so the round runs at least 5 seconds past
        // the base time.
        assertTrue(game.secondsPlayed >= Game.LAST_MAN_STANDING_TIME + 5);
    }

    void receive(Message message) {
        // Wraps the bytes as a message from participant p_opponent and passes them to the helper's
        // receive callback.
        helper.onRealTimeMessageReceived(new RealTimeMessage("p_opponent", message.toBytes()));
    }

    @Test
    public void remoteRoundPlaysTheOpponentsMessages() throws Exception {
        Game game = startRound(1, new Runnable() {
            public void run() {
                // The opponent's opening message carries the puzzle id as a string, and that
                // message is what starts the remote round.
                receive(new Message(1, 0, String.valueOf(PUZZLE), 50));
            }
        });
        assertFalse(helper.isSimulated());
        play(game, "BLUE");
        receive(new Message(1, 60, 4, 2, 2, 100, 170, 0));
        assertEquals(4, game.opponentScore);
        receive(new Message(1, 61, 5, 3, 3, 100, 180, 0));
        // After the update to 5, a second message with the same 61 is not taken, so the score
        // stays at 5 rather than 9.
        receive(new Message(1, 61, 9, 3, 3, 100, 180, 0));
        assertEquals(5, game.opponentScore);
        finishRound(game, 1);
        // The opponent's 5 beats the score for BLUE, so mode 1 records a loss, code 2.
        assertEquals(1, GameProgressTracker.getInstance(menu).getResultCount(1, 2));
    }

    /** A round against a remote opponent, started as the handshake starts it. */
    Game startRemote(int mode, int senderId) {
        // Skips the menu and supplies the extras a handshake would send. SENDER_ID decides which
        // side moves first in Punch for Punch.
        Intent intent = new Intent(menu, Game.class).putExtra("Game_Mode", mode).putExtra("PUZZLE_ID", PUZZLE)
                .putExtra("SENDER_ID", senderId);
        return TestSupport.start(Game.class, intent);
    }

    @Test
    public void aWordMustBeNewLongEnoughSpelledFromThePuzzleAndInTheDictionary() {
        Game game = startRemote(1, 0);
        // AB is too short, BOOT needs two Os, and BALTU is not a word. TUB scores 1, LOTS scores
        // 2, and the full ABSOLUTE scores 6.
        assertEquals(0, game.scoreWord("AB"));
        assertEquals(0, game.scoreWord("BOOT"));
        assertEquals(0, game.scoreWord("BALTU"));
        assertEquals(1, game.scoreWord("TUB"));
        assertEquals(2, game.scoreWord("LOTS"));
        assertEquals(6, game.scoreWord("ABSOLUTE"));
        // A word played by either side then scores 0; here LOTS is played by this side and TUB by
        // the opponent.
        play(game, "LOTS");
        assertEquals(0, game.scoreWord("LOTS"));
        game.onOpponentWordPlayed("TUB", 1, 1, 1, 100, 0, 5);
        assertEquals(0, game.scoreWord("TUB"));

        // Replaying LOTS counts as a wrong word. The score stays at 2, the streak drops to 0 after
        // a best of 1, and wrongWords becomes 1.
        play(game, "LOTS");
        assertEquals(2, game.myScore);
        assertEquals(0, game.streak);
        assertEquals(1, game.longestStreak);
        assertEquals(1, game.wrongWords);
    }

    @Test
    public void lastManStandingAddsTimeForEachGoodWord() {
        Game game = startRemote(3, 0);
        int timeLeft = game.timeLeft;
        play(game, "TUB");
        play(game, "ABSOLUTE");
        play(game, "XYZ");
        // TUB adds 3 seconds and ABSOLUTE adds 13, while the non-word XYZ adds nothing.
        assertEquals(timeLeft + 3 + 13, game.timeLeft);
    }

    @Test
    public void punchForPunchTakesTurnsAndThreeMissedTurnsEndTheRound() {
        // With the opponent as sender, this side waits, and a word played out of turn scores
        // nothing.
        Game waiting = startRemote(2, RealTimeMultiplayerHelper.SENDER_ID_OPPONENT);
        assertFalse(waiting.myTurn);
        play(waiting, "SOLE");
        assertEquals(0, waiting.myScore);
        waiting.finish();

        Game game = startRemote(2, RealTimeMultiplayerHelper.SENDER_ID_CREATOR);
        assertTrue(game.myTurn);
        play(game, "SOLE");
        assertFalse(game.myTurn);
        int timeLeft = game.timeLeft;
        // While the opponent holds the turn, a minute passes without taking anything from
        // timeLeft.
        TestSupport.idleFor(60);
        assertEquals(timeLeft, game.timeLeft);

        // The opponent's word message hands the turn back.
        receive(new Message(1, 62, 1, 1, 1, 100, 110, 0, "TUB", 10));
        assertTrue(game.myTurn);
        // Letting TURN_TIME + 1 seconds pass without a word counts as a missed turn.
        TestSupport.idleFor(Game.TURN_TIME + 1);
        assertFalse(game.myTurn);
        assertEquals(1, game.missedTurns);
        // Messages with an empty word return the turn. Two more misses bring the count to 3, which
        // ends this side's game.
        receive(new Message(1, 62, 1, 1, 1, 100, 100, 0, "", 20));
        TestSupport.idleFor(Game.TURN_TIME + 1);
        receive(new Message(1, 62, 1, 1, 1, 100, 90, 0, "", 30));
        TestSupport.idleFor(Game.TURN_TIME + 1);
        assertEquals(3, game.missedTurns);
        assertTrue(game.myGameEnded);
    }

    @Test
    public void thePeerLeavingEndsTheOpponentsSideWithItsScore() {
        Game game = startRemote(1, 0);
        receive(new Message(1, 60, 3, 1, 1, 100, 170, 0));
        // When the peer leaves, the opponent's side ends and keeps the last score it sent, here 3.
        helper.onPeerLeft(new com.google.android.gms.games.multiplayer.realtime.Room("room-1", "p_g0001", 1,
                new ArrayList<com.google.android.gms.games.multiplayer.Participant>()), new ArrayList<String>());
        assertTrue(game.opponentGameEnded);
        assertEquals(3, game.opponentScore);
    }
}
