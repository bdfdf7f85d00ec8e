package com.branero.wordentify_warofwords.datacontainers;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.activities.Game;
import com.branero.wordentify_warofwords.corefunctions.HashWordList;
import com.branero.wordentify_warofwords.corefunctions.LoadWordList;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.listeners.AIScoreListener;
import com.branero.wordentify_warofwords.listeners.TickListener;
import com.branero.wordentify_warofwords.utilities.RealTimeMultiplayerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Random;

/**
 * Class that houses all the logic for how an AI player will play the game.
 */
public class AiProfile implements AIScoreListener, TickListener {

    // a list of possible word combinations than can be formed from an array of non-repeating
    // letters
    private ArrayList<String> wordCombinations;

    // a hashmap that houses all of the words that have already been played
    HashMap<String, String> wordsAlreadyPlayed;

    // a counter variable to keep track of which list indicie this Ai profile is on
    int puzzlePositionCounter = 0;

    // keep track of points and game stats for the right side of the Ai
    // profile's information window
    int senderId, messageType, score, longestStreak, accuracy,
            messageStatus, wordsFound;

    // time limit for the current game mode
    int time;

    // variables to keep track of an Ai profiles current streak, its points,
    // the remaining time and the elapsed time
    int streakCount = 0;
    int points = 0;
    int timerValue = 0;
    int timeCounter = 0;

    // variables that keep track of how many words of each length have been
    // found by this profile
    int threeWords = 0;
    int fourWords = 0;
    int fiveWords = 0;
    int sixWords = 0;
    int sevenWords = 0;
    int eightWords = 0;
    int myMissedTurns = 0;
    int opponentMissedTurns = 0;

    private RealTimeMultiplayerHelper rtmHelper;
    int currentProfileId = 1;


    // game mode variable
    int gameMode = 0;
    int wrongWords = 0;
    boolean myTurn = false;
    boolean firstTurn = true;
    boolean gameActive = false;
    boolean opponentGameEnded = false;
    boolean firstCall = false;
    boolean wordReady = false;
    String wordToBePlayed = "";
    HashWordList wordList;

    // context of the class that called this class
    Context context;

    // the letters of the current puzzle
    String givenWord;

    // profiles ID
    private int profileId;

    // a name for each of the 10 profiles
    private static final String profile1Name = "MeanderingUncle351";
    private static final String profile2Name = "NerdyLlama2257";
    private static final String profile3Name = "DiamondJelly69985";
    private static final String profile4Name = "PointyManager4630";
    private static final String profile5Name = "WinningChimera5192";
    private static final String profile6Name = "MaroonedCar52142";
    private static final String profile7Name = "FishingPole745523";
    private static final String profile8Name = "DoubleDummy336521";
    private static final String profile9Name = "DimondRaja198611";
    private static final String profile10Name = "SuperBatFlash59421";

    // profile pictures for each of the 10 profiles
    private static int profile1ImageResource = R.drawable.profile01;
    private static int profile2ImageResource = R.drawable.profile5;
    private static int profile3ImageResource = R.drawable.profile6;
    private static int profile4ImageResource = R.drawable.profile7;
    private static int profile5ImageResource = R.drawable.profile8;

    private static int profile6ImageResource = R.drawable.profile01;
    private static int profile7ImageResource = R.drawable.profile5;
    private static int profile8ImageResource = R.drawable.profile6;
    private static int profile9ImageResource = R.drawable.profile7;
    private static int profile10ImageResource = R.drawable.profile8;

    // the last word played by the opponent
    String wordPlayed;

    // TICK COUNTER VARIABLES
    //
    // ticks before next word
    int ticksBeforeWordPlay = 0;

    // number of misses allowed before giving up on finding a word
    int wordMissesAllowed = 100;

    // number of ticks to wait between word plays
    int ticksToWait = 5;

    /**
     * FREEZE_COUNT sets both the ticks of delay before answering an opponent's word and the number
     * of missed turns that ends the game.
     */
    final int FREEZE_COUNT = 3;
    int myTurnTimeElapsed = 0;
    /**
     * A value of -1 means no answer is pending; 0 up to FREEZE_COUNT counts down to this profile's
     * answer in punch for punch mode.
     */
    int releaseFreezeCounter = -1;

    /**
     * Sets the variables for this profile and begins filling a list of possible
     * word combinations
     */
    public AiProfile(String profileDisplayName, String givenWord, Context context,
                     int gameMode) {

        // set the current context
        this.context = context;

        // set the letters of the current puzzle
        this.givenWord = givenWord;

        // set this profiles characteristics
        setProfileCharacteristics(profileDisplayName);

        // instantiate a word combination array list for this puzzle
        wordCombinations = new ArrayList<>();

        // instantiate a hash map to keep track of the words that have already been played
        wordsAlreadyPlayed = new HashMap<>();

        // find the combinations of words for the lengths three through five
        for (int i = 3; i <= 5; i++) {
            wordCombinations.addAll(PuzzleLibrary.getInstance(context)
                .findWordsFromLetters(i, givenWord));
        }
        // a repeated puzzle letter builds the same string more than once; each is kept once
        wordCombinations = new ArrayList<>(new LinkedHashSet<>(wordCombinations));

        // set the profile id
        currentProfileId = new Random().nextInt(5) + 1;

        // initialize the real time multiplayer helper in order to later submit its scores
        rtmHelper = RealTimeMultiplayerHelper.getInstance(context,
                  PuzzleLibrary.getInstance(context));

        // set the current game mode
        this.gameMode = gameMode;

        // initialize the parameters to be entered for submission to the server
        initializeParameters(gameMode);

        // shuffle the word combinations so that the different profiles don't play words
        // in close succession to each other
        Collections.shuffle(wordCombinations);

        // get a reference to the configured word list helper
        wordList = HashWordList.getInstance(context);

        // if our word dictionary needs to be created
        if (wordList.size() != 114940
            && wordList.size() <= 0) {

            // create a toast to inform our users of the error
            Toast toast = Toast
                .makeText(
                    context,
                    "Something's wrong. The word dictionary is empty. Re-creating dictionary... please wait....",
                    Toast.LENGTH_LONG);
            toast.show();

            // create the word dictionary if it doesn't yet exist
            new LoadWordList().execute(context);
        }

        // instantiate variables needed to direct game play
        gameActive = true;
    }

    /**
     * Ends the game and sends the final score.
     */
    private void endGame() {
        // indicate that the game is over
        gameActive = false;

        // stop listening for opponent score updates
        if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH){
            // Only punch for punch mode stops listening here; other modes do nothing with the
            // listener.
            rtmHelper.unregisterAIScoreListener(this);
        }


        // When no words were found or missed this is 0/0, which gives NaN, and (int) NaN becomes
        // 0. For example, 3 found and 1 wrong gives 75.
        double tAccuracy = (double) wordsFound
            / (wrongWords + wordsFound) * 100;

        // timeCounter reports the ticks that have passed, not the time left.
        Message userScoreMessage = new Message(
            this.senderId, 61, // 61 = game over
            this.points,
            this.wordsFound,
            this.longestStreak,
            (int) tAccuracy,
            this.timeCounter,
            0);

        this.rtmHelper.processMessage(userScoreMessage);
    }

    /**
     * Returns the given characters that are not contained in the used characters.
     * @param givenChars - characters of the puzzle
     * @param charsAlreadyUsed - characters already used in a word
     * @return - the characters not used
     */
    private char[] getCharsNotUsed(char[] givenChars, char[] charsAlreadyUsed) {
        // mark every given letter that was used
        for (int i = 0; i < givenChars.length; i++) {

            for (int j = 0; j < charsAlreadyUsed.length; j++) {

                if (givenChars[i] == charsAlreadyUsed[j]) {
                    // Both arrays are changed in place. Marking the used letter as well means each
                    // used letter cancels only one given letter, so repeated letters are handled
                    // one for one.
                    givenChars[i] = '1';
                    charsAlreadyUsed[j] = '2';
                    break;
                }
            }
        }

        // build a string to create the unused letters
        String letter = "";
        // Every given letter not marked '1' is kept, in its original order.
        for (int i = 0; i < givenChars.length; i++) {
            if (givenChars[i] != '1') {
                letter = letter.concat(String.valueOf(givenChars[i]));
            }
        }
        // For example, given "LETTER" and used "TEL", this leaves "TER".
        return letter.toCharArray();
    }

    /**
     * Returns the appropriate image resource based on the string name of the
     * profile.
     * @param profileName - string name of the profile
     * @return - int reference to the corresponding image resource
     */
    public static int getProfileImage(String profileName) {

        // determine the profile name and return the appropriate image
        switch (profileName) {
            case profile1Name: {
                return profile1ImageResource;
            }

            case profile2Name: {
                return profile2ImageResource;
            }

            case profile3Name: {
                return profile3ImageResource;
            }

            case profile4Name: {
                return profile4ImageResource;
            }

            case profile5Name: {
                return profile5ImageResource;
            }

            case profile6Name: {
                return profile6ImageResource;
            }

            case profile7Name: {
                return profile7ImageResource;
            }

            case profile8Name: {
                return profile8ImageResource;
            }

            case profile9Name: {
                return profile9ImageResource;
            }

            case profile10Name: {
                return profile10ImageResource;
            }
        }
        // Any name not listed falls back to the first profile's image.
        return profile1ImageResource;
    }

    /**
     * Returns a random profile name
     * @return - random profile name
     */
    public static String getProfileName() {

        // pick a random profile and return its name
        switch (new Random().nextInt(10) + 1) {
            case 1: {
                return profile1Name;
            }

            case 2: {
                return profile2Name;
            }

            case 3: {
                return profile3Name;
            }

            case 4: {
                return profile4Name;
            }

            case 5: {
                return profile5Name;
            }

            case 6: {
                return profile6Name;
            }

            case 7: {
                return profile7Name;
            }

            case 8: {
                return profile8Name;
            }

            case 9: {
                return profile9Name;
            }

            case 10: {
                return profile10Name;
            }
        }
        // Any value outside the cases falls back to the first profile's name.
        return profile1Name;
    }

    /**
     * Returns a word formed from the opponents last played word
     * @return - a word formed from the opponents last played word, or an empty string
     */
    private String getWordFromOpponentsPlay() {
        // make sure that the opponent has all ready played a word
        if (wordPlayed.compareToIgnoreCase("") != 0) {

            // get a list of the characters not used by the opponent
            char[] word = getCharsNotUsed(givenWord.toCharArray(),
                wordPlayed.toCharArray());

            // attempt to form a word from the currently played word by adding
            // the other characters that are in the original word
            for (int i = 0; i < word.length; i++) {
                // This tries the opponent's word with one unused puzzle letter added. For example,
                // puzzle "STARE" and played "STAR" tries "STARE".
                String tString = wordPlayed.concat(String.valueOf(word[i]));
                // check to make sure that the current string is a word and has
                // not been played yet
                if (wordList.containsWord(tString)
                    && !wordsAlreadyPlayed.containsKey(tString)) {
                    return tString;
                }
            }

            // created a list of all possible words that could be formed from
            // the opponentsWord
            ArrayList<String> words = PuzzleLibrary.getInstance(context)
                .findWordsFromLetters(wordPlayed.length(), wordPlayed);

            // run through the list checking for the first entry that is a word
            for (int i = 0; i < words.size(); i++) {

                // if this word is a word return it as the next one to be played
                if (wordList.containsWord(words.get(i))) {
                    // This falls back to a rearrangement of exactly the opponent's letters, at the
                    // same length.
                    return words.get(i);
                }
            }
            // An empty string tells the caller to take the next entry from wordCombinations.
            return "";
        } else {
            return "";
        }
    }

    /**
     * Initializes variables used to create a message to be sent to the server
     */
    private void initializeParameters(int gameMode) {
        // These fixed values go into the messages sent through rtmHelper.
        this.senderId = RealTimeMultiplayerHelper.SENDER_ID_AI;
        this.messageType = 60;
        this.score = 0;
        this.wordsFound = 0;
        this.longestStreak = 0;
        this.accuracy = 0;
        this.messageStatus = 50;
        // Modes 1, 2 and 3 get 180, 120 and 45. Any other mode leaves time at 0, so the first tick
        // ends the game.
        if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_BEAT_THE_CLOCK) {
            this.time = Game.BEAT_THE_CLOCK_TIME;
        } else if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
            this.time = Game.LAST_MAN_STANDING_TIME;
        } else if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH) {
            this.time = Game.PUNCH_FOR_PUNCH_TIME;
        }

        // timerValue counts down from the mode's time limit.
        this.timerValue = this.time;

    }

    /**
     * Loads the picture of the identified imageview using the profile image
     * belonging to the given profile name.
     * @param dialogImageView - imageView to be updated
     * @param profileName - string name of the profile
     */
    public static void loadImageResource(ImageView dialogImageView,
        String profileName) {
        // determine the profile name and place it in the passed image view
        switch (profileName) {
            // The first five names are matched here; any other name gets getProfileImage's
            // image.
            case profile1Name: {
                dialogImageView.setImageResource(profile1ImageResource);
                return;
            }

            case profile2Name: {
                dialogImageView.setImageResource(profile2ImageResource);
                return;
            }

            case profile3Name: {
                dialogImageView.setImageResource(profile3ImageResource);
                return;
            }

            case profile4Name: {
                dialogImageView.setImageResource(profile4ImageResource);
                return;
            }

            case profile5Name: {
                dialogImageView.setImageResource(profile5ImageResource);
                return;
            }
        }

        dialogImageView.setImageResource(getProfileImage(profileName));
    }

    /**
     * Checks to see if opponent has played since the last clock tick or checks
     * to see if this players word play delay has expired so this player can
     * play the next word in the combination list.
     */
    private void onPunchForPunchTick() {
        // While an answer is pending, no turn time is charged and no word is played.
        if (releaseFreezeCounter > 0){
            releaseFreezeCounter--;
        } else if (releaseFreezeCounter == 0){
            // After being set to 3, the counter goes 3→2, 2→1 and 1→0 over three ticks, and this
            // profile answers on the fourth tick.
            releaseFreezeCounter--;
            myTurn =true;
            playPunchWord();
        } else {

            // Once the opponent has finished, the turn clock is held at zero so this profile never
            // times out.
            if (opponentGameEnded){
                myTurnTimeElapsed = 0;
            }
            
            // Time only runs down during this profile's own turn.
            if (myTurn){
                myTurnTimeElapsed++;
                timerValue--;
                timeCounter++;
            }
            
            // Twenty ticks on a turn without a play counts as a missed turn. This matches the 20
            // tick limit in playPunchWord.
            if (myTurnTimeElapsed >= Game.TURN_TIME){
                myTurnTimeElapsed = 0;
                if (myTurn){
                    // update opponent with message
                    double tAccuracy = (double) wordsFound / (wrongWords + wordsFound) * 100;
         
                    // This sends the current score with an empty word to mark that the turn passed
                    // with no play.
                    Message userScorePackage = new Message(senderId, 62,
                    points, wordsFound, longestStreak,
                        (int) tAccuracy, timerValue, 0, "", timeCounter);
        
                    rtmHelper.processMessage(userScorePackage);
                }
                myTurn =false;
                myMissedTurns++;
            }

            // if it is this profile's turn
            if (myTurn == true){
                // The wait from ticksToWait must run out before a ready word is sent.
                if (ticksBeforeWordPlay > 0) {
                    ticksBeforeWordPlay--;
                } else {
                    // The score for this word was already counted in playPunchWord; this only
                    // passes it to the opponent.
                    if (wordReady && wordToBePlayed
                        .compareToIgnoreCase("") != 0) {
                        if (myTurn) {
                            myTurn = false;
                            // The word is recorded so that neither this profile's searches nor
                            // later plays repeat it.
                            wordsAlreadyPlayed
                                .put(wordToBePlayed, wordToBePlayed);
                            myTurnTimeElapsed = 0;
     
                            // update opponent with message
                            double tAccuracy = (double) wordsFound / (wrongWords + wordsFound) * 100;
                            
                            Message userScorePackage = new Message(senderId, 62,
                            points, wordsFound, longestStreak,
                                (int) tAccuracy, timerValue, 0, wordToBePlayed, timeCounter);
                
                            rtmHelper.processMessage(userScorePackage);
                            wordReady = false;
                            wordToBePlayed = "";
                            
                            // With no opponent left to answer, this profile schedules its own next
                            // word after FREEZE_COUNT ticks.
                            if (opponentGameEnded){
                                releaseFreezeCounter= FREEZE_COUNT;
                            }
                            
                        }
                    }

                    // reset the TicksBeforeWordPlay to the ticksToWait value
                    ticksBeforeWordPlay = ticksToWait;
                }
            }
            
            // After three missed turns the game ends, and the timer is forced to zero.
            if (myMissedTurns >= FREEZE_COUNT && gameActive){
                myTurn = false;
                endGame();
                timerValue = 0;
                myMissedTurns = 0;
            }
            
            // A timer at or below zero ends the game, once.
            if (timerValue <= 0 && gameActive){
                endGame();
            }
        }
    }
    
    /**
     * Finds the next word to play in punch for punch mode and scores it.
     */
    private void playPunchWord(){
        
        // A word is only chosen while the turn has time left, or with no time limit once the
        // opponent has ended.
        if (myTurnTimeElapsed < Game.TURN_TIME || opponentGameEnded){
            String tWord = "";
            // The word derived from the opponent's play is tried once per opponent word; firstCall
            // is set again only by onOpponentWordPlayed.
            if (this.firstCall) {
                this.firstCall = false;
                tWord = getWordFromOpponentsPlay();
            }
    
            // if no word was found that can be made from the last opponent played word
            if (tWord.compareToIgnoreCase("") == 0){
    
                // get the next word from the word combination list and increment list position;
                // a used-up list gives a blank, which is a miss
                tWord = puzzlePositionCounter < wordCombinations.size()
                    ? wordCombinations.get(puzzlePositionCounter++) : " ";
            }
        
        
            // make sure that this is a word not already played
            if (wordsAlreadyPlayed.containsKey(tWord)){
                // A word already played is skipped by trying the next entry. This does not use up
                // the miss budget; the end of the list bounds it.
                this.playPunchWord();
            }
    
            // if the tWord is found in the dictionary
            else if (wordList.containsWord(tWord)) {
                // increment the word found counter
                wordsFound++;
                // The streak grows with each valid word, and longestStreak tracks its highest
                // value.
                streakCount++;
                if (streakCount > longestStreak) {
                    longestStreak = streakCount;
                }
    
                // determine how many letters are in the tWord and
                // increment the corresponding wordLength counter and the game
                // score
                switch (tWord.length()) {
    
                    // Words of 3 to 8 letters score length minus 2 points, so 3 gives 1 and 8
                    // gives 6. Any other length scores 1.
                    case 3:
                    points++;
                    this.threeWords++;
      
                    break;
                    case 4:
                    points += 2;
                    this.fourWords++;
    
                    break;
                    case 5:
                    points += 3;
                    this.fiveWords++;
    
                    break;
                    case 6:
                    points += 4;
                    this.sixWords++;
    
                    break;
                    case 7:
                    points += 5;
                    this.sevenWords++;
    
                    break;
                    case 8:
                    points += 6;
                    this.eightWords++;
    
                    break;
                    default:
                    points++;
                }
    
                // The score changes now, but the word goes to the opponent only when the play
                // delay runs out in onPunchForPunchTick.
                wordReady = true;
                wordToBePlayed = tWord;
            }
    
            else {
                // Each miss uses one from the budget and tries the next entry. The recursion depth
                // is bounded by wordMissesAllowed.
                if (wordMissesAllowed > 0) {
                    wordMissesAllowed--;
                    playPunchWord();
                } else {
                    // Once the budget runs out, the turn produces no word and counts as a wrong
                    // word, and the budget is refilled to 100.
                    wordMissesAllowed = 100;
                    wrongWords++;
                    if (streakCount > longestStreak) {
                        longestStreak = streakCount;
                    }
                    streakCount = 0;
    
                }

            }
        }
    }
 
    /**
     * Increments all of the score keeping variables for the word passed in, and
     * sends the current players score to the opponent.
     * @param tWord - word to be played
     */
    private void playWord(String tWord) {
        // if the tWord is found in the dictionary
        if (wordList.containsWord(tWord)) {
            // increment the word found counter
            wordsFound++;
            streakCount++;
            if (streakCount > longestStreak) {
                longestStreak = streakCount;
            }

            // determine how many letters are in the tWord and
            // increment the corresponding wordLength counter and the game
            // score
            switch (tWord.length()) {

                // In mode 3 a valid word adds seconds equal to 2 × length − 3, so 3 letters add 3
                // and 8 letters add 13. Any other length adds 3.
                case 3:
                    points++;
                    this.threeWords++;
                    if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                        timerValue += 3;
                    }
                    break;
                case 4:
                    points += 2;
                    this.fourWords++;
                    if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                        timerValue += 5;
                    }
                    break;
                case 5:
                    points += 3;
                    this.fiveWords++;
                    if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                        timerValue += 7;
                    }
                    break;
                case 6:
                    points += 4;
                    this.sixWords++;
                    if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                        timerValue += 9;
                    }
                    break;
                case 7:
                    points += 5;
                    this.sevenWords++;
                    if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                        timerValue += 11;
                    }
                    break;
                case 8:
                    points += 6;
                    this.eightWords++;
                    if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                        timerValue += 13;
                    }
                    break;
                default:
                    points++;
                    if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_LAST_MAN_STANDING) {
                        timerValue += 3;
                    }
            }

            // send player score to opponent and indicate that this was a
            // result word play
            double tAccuracy = (double) wordsFound / (wrongWords + wordsFound) * 100;
            
            // Message type 60 carries a score update after a play; the word itself is not sent.
            Message userScorePackage = new Message(this.senderId, 60,
                points, wordsFound, longestStreak, (int) tAccuracy,
                timerValue, 0);

            rtmHelper.processMessage(userScorePackage);
        } else {
            // increment the wrong word and streak counters
            wrongWords++;
            // longestStreak is kept before the streak resets, so a miss never lowers it.
            if (streakCount > longestStreak) {
                longestStreak = streakCount;
            }
            streakCount = 0;

            // send player score to opponent and indicate that this was a
            // result word play
            double tAccuracy = (double) wordsFound / (wrongWords + wordsFound) * 100;

            Message userScorePackage = new Message(this.senderId, 60,
                    points, wordsFound, longestStreak,
                    (int) tAccuracy, timerValue, 0);

            rtmHelper.processMessage(userScorePackage);
        }
    }

    /**
     * Sets the misses allowed and the play delay for the given profile.
     * @param profileName - string name of the profile
     */
    private void setProfileCharacteristics(String profileName) {
        // determine the desired profile characteristics and set major
        // functioning variables
        switch (profileName) {
            // Profiles are paired (1 and 6, 2 and 7, and so on). Higher pairs allow more misses
            // and wait more ticks between plays. An unknown name keeps the defaults of 100 misses
            // and 5 ticks.
            case profile1Name:
            case profile6Name: {
                wordMissesAllowed = 50;
                ticksToWait = 5;
                break;
            }

            case profile2Name:
            case profile7Name: {
                wordMissesAllowed = 100;
                ticksToWait = 6;
                break;
            }

            case profile3Name:
            case profile8Name: {
                wordMissesAllowed = 150;
                ticksToWait = 7;
                break;
            }

            case profile4Name:
            case profile9Name: {
                wordMissesAllowed = 200;
                ticksToWait = 8;
                break;
            }

            case profile5Name:
            case profile10Name: {
                wordMissesAllowed = 250;
                ticksToWait = 9;
                break;
            }
        }
    }

    /**
     * Takes in a single int value and returns the appropriate string name of
     * the profile.
     *
     * @param profileId - int value of the profile
     * @return - string name of the profile
     */
    public String getProfileName(int profileId) {

        // return the name of the profile with the given id
        switch (profileId) {
            // Ids outside 1 to 5 return the first profile's name.
            case 1: {
                return profile1Name;
            }

            case 2: {
                return profile2Name;
            }

            case 3: {
                return profile3Name;
            }

            case 4: {
                return profile4Name;
            }

            case 5: {
                return profile5Name;
            }
        }

        return profile1Name;
    }

    /**
     * Returns the resource reference for the passed in int.
     *
     * @param profileId - ID of the desired image
     * @return - the resource reference int
     */
    public int getProfilePicture(int profileId) {
        // Ids outside 1 to 5 return the first profile's image.
        switch (profileId) {
            case 1: {
                return profile1ImageResource;
            }

            case 2: {
                return profile2ImageResource;
            }

            case 3: {
                return profile3ImageResource;
            }

            case 4: {
                return profile4ImageResource;
            }

            case 5: {
                return profile5ImageResource;
            }
        }

        return profile1ImageResource;
    }

    @Override
    public void onOpponentGameEnd(int senderId, int messageType, int score, int longestStreak, int time) {
        // This only acts once, in punch for punch mode. This profile takes the turn at once and
        // picks its next word without waiting for a tick.
        if (gameActive) {
            if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH && !opponentGameEnded){
                opponentGameEnded = true;
                this.myTurn = true;
                playPunchWord();
            }
        }
    }

    @Override
    public void onOpponentScoreUpdate(int senderId, int messageType, int score, int wordsFound, int longestStreak) {

    }

    @Override
    public void onOpponentWordPlayed(String word, int senderId, int messageType, int score, int wordsFound, int longestStreak, int time) {
        // A word shorter than 3 letters counts as a missed opponent turn, and it clears wordPlayed
        // so that no word is derived from it.
        if (word.length() >= 3){
            wordsAlreadyPlayed.put(word, word);
            this.opponentMissedTurns =0;
            this.wordPlayed =word;
            this.firstCall =true;

        } else {
            this.opponentMissedTurns++;
            this.wordPlayed ="";
        }

        if (gameActive){
            // Every opponent message, played or missed, hands the turn to this profile after
            // FREEZE_COUNT ticks.
            releaseFreezeCounter = FREEZE_COUNT;
        }
    }

    /**
     * A method that is used to play a word or check for an opponents word. A
     * count down timer variable decrements in order to pace the plays in order
     * to avoid the appearance of playing too fast.
     */
    @Override
    public void onTick() {

        // Punch for punch mode uses its own turn logic; the timed modes below play on a fixed
        // pace.
        if (gameMode == RealTimeMultiplayerHelper.GAME_MODE_PUNCH_FOR_PUNCH){
            onPunchForPunchTick();

        } else {

            // a boolean variable used to indicate whether the next word to be played
            // has been found
            boolean wordFound = false;

            String tWord;

            // a missesCount is used to contain the number of word combinations of
            // the primary word that have not occurred in the players words list
            int missesCount = 0;

            // decrement the clock value and increment the elapsed time
            this.timerValue -= 1;
            this.timeCounter += 1;

            // if the time has run out
            if (timerValue <= 0) {

                // if the game is still active, end the game
                if (gameActive) {
                    // endGame only runs once, because it sets gameActive to false.
                    endGame();
                }
            }

            // else, there is still time left for playing
            else {

                // if the delay before the next word play has expired
                if (ticksBeforeWordPlay <= 0) {

                    // reset the TicksBeforeWordPlay to the ticksToWait value
                    ticksBeforeWordPlay = ticksToWait;

                    // keep going through the word combination list until a word is played
                    do {
                        // get the next word from the word combination list and increment list
                        // position; a used-up list gives a blank, which is a miss
                        tWord = puzzlePositionCounter < wordCombinations.size()
                            ? wordCombinations.get(puzzlePositionCounter++) : " ";

                        // if this combination is a word, play it
                        if (wordList.containsWord(tWord)) {
                            // The list walk continues from where the last play stopped, through
                            // the shuffled combinations.
                            wordFound = true;

                            playWord(tWord);

                        } else {
                            // The miss count starts again at zero on every play, so the budget
                            // applies to each play separately.
                            missesCount++;
                        }

                        // if the number of word misses is greater than the words allowed and
                        // the word has not been found
                        if (this.wordMissesAllowed <= missesCount && wordFound == false) {
                            // When the budget runs out, a blank entry is played so the turn still
                            // sends a score update and ends the loop.
                            playWord(" ");
                            wordFound = true;
                        }
                    } while (!wordFound);
                } else {
                    // With ticksToWait 5, words are played on ticks 1, 7, 13 and so on: one tick
                    // plays and five ticks wait.
                    ticksBeforeWordPlay--;
                }
            }

        }
    }
}
