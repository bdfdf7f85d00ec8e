// Stand-in for Google Play Games services' invitations (a game server, not available here): it
// keeps the listener that the server would deliver invitations to.
package com.google.android.gms.games;

import com.google.android.gms.common.api.q;
import com.google.android.gms.games.multiplayer.f;

public class Invitations {

    f listener;

    /** Registers the invitation listener. */
    public void a(q client, f invitationListener) {
        listener = invitationListener;
    }

    /** Unregisters the invitation listener. */
    public void a(q client) {
        listener = null;
    }
}
