/*
 * Runs one round of the word game as an Android activity. onCreate reads the mode, puzzle and
 * sender id from the intent, registers with the shared multiplayer helper and starts a
 * Chronometer. Player input goes through onPlayClick, playWord and scoreWord, which update this
 * player's counters and send Message objects through rtmHelper. Opponent messages arrive through
 * the listener callbacks, which set opponentScore, add the opponent's words to wordsPlayed and set
 * the turn and end flags. Each tick counts down the clock, counts missed turns and drives the AI,
 * and once both ends are known endRound saves everything and shows the result dialog.
 */
package com.branero.wordentify_warofwords.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.adapters.RecentWordsAdapter;
import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.HashWordList;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.corefunctions.UniqueWords;
import com.branero.wordentify_warofwords.datacontainers.AiProfile;
import com.branero.wordentify_warofwords.datacontainers.Message;
import com.branero.wordentify_warofwords.listeners.CustomDialogClickListener;
import com.branero.wordentify_warofwords.listeners.RealTimeGameControlListener;
import com.branero.wordentify_warofwords.listeners.RealTimeScoreUpdateListener;
import com.branero.wordentify_warofwords.listeners.RoomDisconnectEventsListener;
import com.branero.wordentify_warofwords.utilities.CustomDialog;
import com.branero.wordentify_warofwords.utilities.RealTimeMultiplayerHelper;
import com.branero.wordentify_warofwords.utilities.Vibe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One round against the opponent, on the letters of one puzzle. Mode 1 is Beat the Clock, 2 Punch
 * for Punch (turns) and 3 Last Man Standing (good words add time). A Chronometer tick is the
 * once-a-second clock; in a simulated round it also drives the AI opponent. The round ends when
 * both sides have ended: the result is recorded and shown.
 */
public class Game extends Activity implements Chronometer.OnChronometerTickListener, RealTimeScoreUpdateListener,
        RoomDisconnectEventsListener, RealTimeGameControlListener, CustomDialogClickListener {

    /**
     * Also used for any mode that is neither Punch for Punch nor Last Man Standing.
     */
    public final static int BEAT_THE_CLOCK_TIME = 180;
    /**
     * This clock counts down only on this player's turns, so it is a total of turn time, not the
     * length of the round.
     */
    public final static int PUNCH_FOR_PUNCH_TIME = 120;
    /**
     * Starts short because each good word adds 2*length-3 seconds in playWord.
     */
    public final static int LAST_MAN_STANDING_TIME = 45;
    /**
     * In Punch for Punch, turnTime reaching this many ticks makes the turn a missed one.
     */
    public final static int TURN_TIME = 20;
    /**
     * missedTurns is never reset, so misses count over the whole round, not in a row.
     */
    public final static int MISSED_TURNS_ALLOWED = 3;

    /**
     * Set once in onCreate from the intent extras; senderId is put on every outgoing Message and
     * decides who moves first in Punch for Punch.
     */
    int gameMode, puzzleId, senderId;
    /**
     * scoreWord checks that every word can be spelled from these letters.
     */
    String puzzleWord;

    /**
     * Registered in onCreate; unregisterListeners, called from both endRound and onDestroy, undoes
     * every registration.
     */
    RealTimeMultiplayerHelper rtmHelper;
    /**
     * Non-null only in a simulated round, and the tick and unregister code rely on that null
     * check.
     */
    AiProfile aiProfile;
    HashWordList wordList;
    Vibe vibe;

    //words played in this round by either side
    HashMap<String, String> wordsPlayed = new HashMap<String, String>();
    //this player's good words
    ArrayList<String> goodWords = new ArrayList<String>();
    //newest first; wrong words carry a leading "0"
    ArrayList<String> recentWords = new ArrayList<String>();
    /**
     * Wraps recentWords itself, so the list is changed in place and notifyDataSetChanged must
     * follow each change.
     */
    RecentWordsAdapter recentWordsAdapter;

    /**
     * streak drops to 0 on a wrong word while longestStreak keeps the maximum; outgoing messages
     * send longestStreak in their tilesFlipped slot.
     */
    int myScore, wordsFound, wrongWords, streak, longestStreak;
    /**
     * secondsPlayed grows on every tick until both games end, including the ticks spent waiting
     * for the opponent.
     */
    int timeLeft, secondsPlayed;
    /**
     * Holds only the opponent's last reported score.
     */
    int opponentScore;
    /**
     * roundEnded turns later ticks into no-ops once endRound has run.
     */
    boolean myGameEnded, opponentGameEnded, roundEnded;

    //punch for punch
    boolean myTurn;
    int turnTime, missedTurns;

    //Views
    TextView myScoreView, opponentScoreView, clockView;
    EditText wordEntry;
    Chronometer timer;
    CustomDialog resultDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);

        Intent intent = getIntent();
        // Missing extras fall back to mode 1, puzzle 0 and the opponent sender id.
        gameMode = intent.getIntExtra("Game_Mode", 1);
        puzzleId = intent.getIntExtra("PUZZLE_ID", 0);
        senderId = intent.getIntExtra("SENDER_ID", RealTimeMultiplayerHelper.SENDER_ID_OPPONENT);
        puzzleWord = PuzzleLibrary.getInstance(this).getWord(puzzleId);
        wordList = HashWordList.getInstance(this);
        vibe = Vibe.getInstance(this, MainMenu.vibrationEnabled);

        // Example: Punch for Punch starts at 120 seconds, Last Man Standing at 45, and any other
        // mode, including the default 1, at 180.
        timeLeft = gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH ? PUNCH_FOR_PUNCH_TIME
                : gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING ? LAST_MAN_STANDING_TIME
                : BEAT_THE_CLOCK_TIME;

        rtmHelper = RealTimeMultiplayerHelper.getInstance(this, PuzzleLibrary.getInstance(this));
        rtmHelper.setGameActiveFlag(true);
        rtmHelper.registerScoreUpdateListener(this);
        rtmHelper.registerRoomDisconnectedEventsListener(this);
        rtmHelper.registerRealTimeGameControlListener(this);

        ImageView opponentImage = (ImageView) findViewById(R.id.game_opponent_image);
        TextView opponentName = (TextView) findViewById(R.id.game_opponent_name);
        if (rtmHelper.isSimulated()) {
            aiProfile = new AiProfile(rtmHelper.getSimulatedProfileName(), puzzleWord, this, gameMode);
            rtmHelper.registerAIScoreListener(aiProfile);
            opponentName.setText(rtmHelper.getSimulatedProfileName());
            AiProfile.loadImageResource(opponentImage, rtmHelper.getSimulatedProfileName());
        }
        else {
            opponentName.setText(rtmHelper.getOpponentDisplayName());
        }
        // The creator moves first, and the player always moves first against the AI; the other
        // side gets the turn through onOpponentWordPlayed or onOpponentGameEnd.
        myTurn = senderId == RealTimeMultiplayerHelper.SENDER_ID_CREATOR || rtmHelper.isSimulated();

        ((TextView) findViewById(R.id.game_my_name)).setText(rtmHelper.getMyDisplayName());
        myScoreView = (TextView) findViewById(R.id.game_my_score);
        opponentScoreView = (TextView) findViewById(R.id.game_opponent_score);
        clockView = (TextView) findViewById(R.id.game_clock);
        wordEntry = (EditText) findViewById(R.id.game_word_entry);

        //the letters, shuffled so the puzzle word is not given away
        List<String> letters = new ArrayList<String>();
        // Each char becomes one tile, and repeated letters stay, so a puzzle with two Rs shows two
        // Rs.
        for (char letter : puzzleWord.toCharArray()) {
            letters.add(String.valueOf(letter));
        }
        Collections.shuffle(letters);
        TextView lettersView = (TextView) findViewById(R.id.game_letters);
        lettersView.setText(String.join(" ", letters));
        lettersView.setTypeface(MainMenu.typeFace);

        recentWordsAdapter = new RecentWordsAdapter(this, recentWords, -1);
        ((ListView) findViewById(R.id.game_recent_words)).setAdapter(recentWordsAdapter);

        // Shows the starting scores of 0, the full clock and the turn label before the first tick.
        updateViews();

        timer = (Chronometer) findViewById(R.id.game_timer);
        timer.setOnChronometerTickListener(this);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a normal round endRound has already unregistered, so unregisterListeners runs a
        // second time here.
        timer.stop();
        unregisterListeners();
    }

    void unregisterListeners() {
        rtmHelper.unregisterScoreUpdateListener(this);
        rtmHelper.unregisterRoomDisconnectedEventsListener(this);
        rtmHelper.unregisterRealTimeGameControlListener(this);
        if (aiProfile != null) {
            rtmHelper.unregisterAIScoreListener(aiProfile);
        }
    }

    void updateViews() {
        myScoreView.setText(String.valueOf(myScore));
        opponentScoreView.setText(String.valueOf(opponentScore));
        // Example: timeLeft 125 shows 2:05, because %02d pads the seconds.
        String clock = timeLeft / 60 + ":" + String.format("%02d", timeLeft % 60);
        if (myGameEnded) {
            clock = "Waiting for your opponent...";
        }
        else if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH) {
            clock = clock + (myTurn ? "  Your turn" : "  Opponent's turn");
        }
        clockView.setText(clock);
    }

    /**
     * Points a word scores: its length less 2 when it has at least 3 letters, uses each letter of
     * the puzzle at most once, is in the dictionary and has not been played in this round; 0
     * otherwise.
     */
    int scoreWord(String word) {
        // wordsPlayed holds both sides' words, so a word the opponent already played scores 0
        // here. Example: STARE, unplayed, in the dictionary and spellable from the puzzle, scores
        // 5-2=3.
        if (word.length() < 3 || wordsPlayed.containsKey(word) || !wordList.containsWord(word)
                || !PuzzleLibrary.getInstance(this).canSpell(puzzleWord, word)) {
            return 0;
        }
        return word.length() - 2;
    }

    int accuracy() {
        // A truncated percentage: 3 good words and 1 wrong word give 75. With no plays yet, 0.0/0
        // is NaN, and the cast turns it into 0.
        return (int) ((double) wordsFound / (wrongWords + wordsFound) * 100);
    }

    public void onPlayClick(View view) {
        vibe.vibrate();
        // The input is trimmed and upper-cased, so the keys in wordsPlayed and the entries in
        // recentWords are upper case; the entry is cleared even when playWord ignores the word.
        playWord(wordEntry.getText().toString().trim().toUpperCase());
        wordEntry.setText("");
    }

    /**
     * Scores a word and tells the opponent: a score update in modes 1 and 3, the word itself in
     * Punch for Punch, where a good word also ends the turn.
     */
    void playWord(String word) {
        // None of these early returns counts as a wrong word.
        if (myGameEnded || word.length() == 0
                || (gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH && !myTurn)) {
            return;
        }
        int points = scoreWord(word);
        if (points > 0) {
            myScore += points;
            wordsFound++;
            streak++;
            longestStreak = Math.max(longestStreak, streak);
            wordsPlayed.put(word, word);
            goodWords.add(word);
            recentWords.add(0, word);
            if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                // Example: a 5-letter word adds 7 seconds and a 3-letter word adds 3.
                timeLeft += 2 * word.length() - 3;
            }
        }
        else {
            // Any word scoring 0, repeats and short words included, counts as wrong and breaks the
            // streak.
            wrongWords++;
            streak = 0;
            recentWords.add(0, "0" + word);
        }
        recentWordsAdapter.notifyDataSetChanged();

        if (gameMode != RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH) {
            // A type 60 update goes out after every good or wrong play, carrying this player's
            // remaining time in the timeLeft slot.
            rtmHelper.sendMessage(new Message(senderId, 60, myScore, wordsFound, longestStreak, accuracy(),
                    timeLeft, 0));
        }
        else if (points > 0) {
            // In Punch for Punch a wrong word sends nothing and the turn goes on.
            endTurn(word);
        }
        updateViews();
    }

    /**
     * Sends the turn's word (empty for a missed turn); the turn passes to the opponent, unless the
     * opponent's round has ended.
     */
    void endTurn(String word) {
        // A type 62 message carries secondsPlayed in its wordScore slot.
        rtmHelper.sendMessage(new Message(senderId, 62, myScore, wordsFound, longestStreak, accuracy(),
                timeLeft, 0, word, secondsPlayed));
        // Gives the next turn the full TURN_TIME.
        turnTime = 0;
        // Once the opponent has finished, this player keeps the turn and plays alone until the
        // clock runs out.
        if (!opponentGameEnded) {
            myTurn = false;
        }
    }

    void endMyGame() {
        myGameEnded = true;
        // The timeLeft slot of this type 61 message carries secondsPlayed; the round ends only
        // once the opponent's end has arrived as well.
        rtmHelper.sendMessage(new Message(senderId, 61, myScore, wordsFound, longestStreak, accuracy(),
                secondsPlayed, 0));
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // endRound stops the timer, and this guard also keeps any late tick from running endRound
        // a second time.
        if (roundEnded) {
            return;
        }
        // Both ends are checked at the start of a tick, so the result shows up to a second after
        // the last end.
        if (myGameEnded && opponentGameEnded) {
            endRound();
            return;
        }
        secondsPlayed++;

        if (aiProfile != null && !opponentGameEnded) {
            aiProfile.onTick();
        }

        // This player's clock runs unless their game has ended or, in Punch for Punch, it is the
        // opponent's turn.
        if (!myGameEnded && (gameMode != RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH || myTurn)) {
            timeLeft--;
            // Example: with 1 second left, this tick brings timeLeft to 0 and ends the game.
            if (timeLeft <= 0) {
                endMyGame();
            }
            //a turn that ends without a word is missed
            else if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH && !opponentGameEnded
                    && ++turnTime >= TURN_TIME) {
                // turnTime advances only in this branch, so on the 20th clock tick of a turn an
                // empty word is sent and the turn passes.
                endTurn("");
                // Example: the third miss makes missedTurns 3 and ends the game, even with time
                // still on the clock.
                if (++missedTurns >= MISSED_TURNS_ALLOWED) {
                    endMyGame();
                }
            }
        }
        updateViews();
    }

    @Override
    public void onOpponentGameEnd(int score, int wordsPlayed, int tilesFlipped, int timeLeft, int bonusPoints) {
        // The guard makes duplicate ends, such as a type 61 message followed by the peer leaving,
        // count only once, and the first reported score is kept.
        if (!opponentGameEnded) {
            opponentGameEnded = true;
            opponentScore = score;
            // Hands the turn back so this player can use the rest of their time.
            myTurn = true;
            updateViews();
        }
    }

    @Override
    public void onOpponentScoreUpdate(int score, int wordsPlayed, int tilesFlipped, int timeLeft, int bonusPoints) {
        // Only the score is used; the other figures are ignored.
        opponentScore = score;
        updateViews();
    }

    @Override
    public void onOpponentWordPlayed(String word, int score, int wordsPlayed, int tilesFlipped, int timeLeft,
                                     int bonusPoints, int wordScore) {
        opponentScore = score;
        // An empty word marks a missed turn and is not recorded.
        if (word.length() > 0) {
            // The this. is needed because the parameter wordsPlayed hides the field.
            this.wordsPlayed.put(word, word);
        }
        //the opponent's play hands the turn back
        myTurn = true;
        // Gives this player's new turn the full TURN_TIME.
        turnTime = 0;
        updateViews();
    }

    @Override
    public void onRoomDisconnected(int reason) {
        if (reason == RealTimeMultiplayerHelper.ON_PEER_LEFT) {
            // A departed peer's game ends with its last known score; other disconnect reasons are
            // ignored here.
            onOpponentGameEnd(opponentScore, 0, 0, 0, 0);
        }
    }

    @Override
    public void pickPuzzle() {
        // The puzzle was picked before the round started.
    }

    /**
     * Both sides have ended: the result, the stats, the words and the leaderboards are saved, the
     * game is left and the result shown.
     */
    void endRound() {
        // Set first so that ticks already queued return at once.
        roundEnded = true;
        timer.stop();

        // 1 is a win, 2 a loss and 3 a tie; for example, 12 to 12 gives 3.
        int result = myScore > opponentScore ? 1 : myScore < opponentScore ? 2 : 3;
        GameProgressTracker tracker = GameProgressTracker.getInstance(this);
        tracker.recordGameResult(gameMode, result);
        tracker.addPoints(gameMode, myScore);
        tracker.addTime(gameMode, secondsPlayed);
        // The margin is negative after a loss and is passed on unchanged.
        tracker.recordWinMargin(gameMode, myScore - opponentScore);
        tracker.save();

        UniqueWords uniqueWords = UniqueWords.getInstance(this);
        // Only this player's good words join the unique word set; the opponent's words do not.
        for (String word : goodWords) {
            uniqueWords.addWord(word);
        }
        uniqueWords.saveUniqueWords();
        PuzzleLibrary.getInstance(this).removePuzzle(puzzleId);

        // Scores are submitted only with a connected client, and each ID string selects a
        // leaderboard; mode 0 lookups return totals over all modes, as the tests show.
        if (MainMenu.gpsHelper != null && MainMenu.gpsHelper.isConnected()) {
            GoogleApiClient client = MainMenu.gpsHelper.getClient();
            Games.Leaderboards.submitScore(client, "CgkIw7nXv40XEAIQBA", tracker.getTotalPoints(0));
            Games.Leaderboards.submitScore(client, "CgkIw7nXv40XEAIQAQ", tracker.getResultCount(0, 1));
            Games.Leaderboards.submitScore(client, "CgkIw7nXv40XEAIQCQ", tracker.getTotalTime(0));
            Games.Leaderboards.submitScore(client, "CgkIw7nXv40XEAIQAw", tracker.getBiggestWinMargin(0));
            Games.Leaderboards.submitScore(client, "CgkIw7nXv40XEAIQBQ", uniqueWords.getWordCount());
            // Unlike the totals above, this is the length of this round alone.
            Games.Leaderboards.submitScore(client, "CgkIw7nXv40XEAIQAg", secondsPlayed);
        }

        rtmHelper.endGame();
        rtmHelper.setSimulatedFlag(false);
        // Removes the listeners now, so no message reaches the finished round while the dialog is
        // showing.
        unregisterListeners();

        String title = result == 1 ? "You won!" : result == 2 ? "You lost" : "It's a tie";
        resultDialog = new CustomDialog(this, title, "Your score: " + myScore + "\nYour opponent's score: "
                + opponentScore, "OK", null);
        resultDialog.setClickListener(this);
        resultDialog.show();
    }

    @Override
    public void button1Click(CustomDialog dialog) {
        dialog.dismiss();
        // Returns to the activity that started this game.
        finish();
    }

    @Override
    public void button2Click(CustomDialog dialog) {
        // Only dismisses the dialog; the activity stays open.
        dialog.dismiss();
    }
}
