// Stand-in for Google Play Games services (a game server, not available here): the entry points
// the app calls. The stand-in serves one signed-in local account on this machine.
package com.google.android.gms.games;

import com.google.android.gms.common.api.q;

public class Games {

    /** The Games API and its scope, by name. */
    public static final String c = "games.API";
    public static final String b = "games.SCOPE";

    public static final Invitations k = new Invitations();
    public static final RealTimeMultiplayer m = new RealTimeMultiplayer();
    public static final Players o = new Players();
    public static final Leaderboards Leaderboards = new Leaderboards();

    /** Signs the account out of the client. */
    public static void b(q client) {
        client.c();
    }
}
