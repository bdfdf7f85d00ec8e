/*
 * MainMenu starts Game with these values, treating a mode of -1 as its last pressed mode.
 */
package com.branero.wordentify_warofwords.listeners;

public interface GameModesCommandsListener {
    void onPuzzleSelectedAndSenderId(int puzzleId, int senderId, int gameMode);
}
