/*
 * A single no-argument callback; Game implements it as a no-op.
 */
package com.branero.wordentify_warofwords.listeners;

public interface RealTimeGameControlListener {
    void pickPuzzle();
}
