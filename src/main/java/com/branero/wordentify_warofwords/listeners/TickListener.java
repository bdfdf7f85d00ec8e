/*
 * Declares onTick with no arguments; Game calls its AiProfile's onTick once per chronometer tick.
 */
package com.branero.wordentify_warofwords.listeners;

public interface TickListener {
    void onTick();
}
