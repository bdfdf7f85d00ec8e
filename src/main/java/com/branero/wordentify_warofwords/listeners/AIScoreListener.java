package com.branero.wordentify_warofwords.listeners;

/**
 * The AI opponent receives the player's plays in a simulated game through the same three calls.
 */
public interface AIScoreListener extends RealTimeScoreUpdateListener {
}
