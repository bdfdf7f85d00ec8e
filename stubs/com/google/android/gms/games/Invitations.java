// Stand-in for Google Play Games services' invitations (a game server, not available here): it
// keeps the listener that the server would deliver invitations to.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

public class Invitations {

    OnInvitationReceivedListener listener;

    public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener invitationListener) {
        listener = invitationListener;
    }

    public void unregisterInvitationListener(GoogleApiClient client) {
        listener = null;
    }
}
