/*
 * Declares two callbacks, one taking a Play Games Invitation and one with no arguments.
 */
package com.branero.wordentify_warofwords.listeners;

import com.google.android.gms.games.multiplayer.Invitation;

public interface DummyActivityCommandsListener {
    void showInvitationReceivedDialog(Invitation invitation);

    void onConnectionMade();
}
