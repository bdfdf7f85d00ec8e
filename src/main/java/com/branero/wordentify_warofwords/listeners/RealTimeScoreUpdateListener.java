/*
 * Game implements all three: end and score update only copy the score, while a word played also
 * records a non-empty word and hands the turn back. AIScoreListener extends this interface.
 */
package com.branero.wordentify_warofwords.listeners;

/**
 * Receives the opponent's score messages (types 60, 61 and 62) from RealTimeMultiplayerHelper.
 */
public interface RealTimeScoreUpdateListener {

    void onOpponentGameEnd(int score, int wordsPlayed, int tilesFlipped, int timeLeft, int bonusPoints);

    void onOpponentScoreUpdate(int score, int wordsPlayed, int tilesFlipped, int timeLeft, int bonusPoints);

    void onOpponentWordPlayed(String word, int score, int wordsPlayed, int tilesFlipped, int timeLeft,
                              int bonusPoints, int wordScore);
}
