/*
 * A single no-argument callback; MainMenu implements it with an empty body.
 */
package com.branero.wordentify_warofwords.listeners;

public interface OnGooglePlayConnectedListener {
    void onGooglePlayConnected();
}
