// Stand-in for Google Play Games services (a game server, not available here): the entry points
// the app calls. The stand-in serves one signed-in local account on this machine.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {

    /** The Games API and its scope, by name. */
    public static final String API = "games.API";
    public static final String SCOPE_GAMES = "games.SCOPE";

    public static final Invitations Invitations = new Invitations();
    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
    public static final Players Players = new Players();
    public static final Leaderboards Leaderboards = new Leaderboards();

    /** Signs the account out of the client. */
    public static void signOut(GoogleApiClient client) {
        client.disconnect();
    }
}
