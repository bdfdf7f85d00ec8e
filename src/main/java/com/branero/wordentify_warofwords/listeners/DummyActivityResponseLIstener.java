/*
 * A single callback that receives a Play Games Invitation.
 */
package com.branero.wordentify_warofwords.listeners;

import com.google.android.gms.games.multiplayer.Invitation;

public interface DummyActivityResponseLIstener {
    void onWaitingInvitationAccepted(Invitation invitation);
}
