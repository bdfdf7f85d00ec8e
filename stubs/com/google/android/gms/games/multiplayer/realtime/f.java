// Stand-in for Google Play Games services (not available here): a room's configuration.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class f {

    public d updateListener;
    public b messageListener;
    public l statusListener;
    public int variant;
    public String invitationId;
    public ArrayList<String> invitees;
    public Bundle autoMatchCriteria;

    /** A builder whose rooms report to the given listener. */
    public static h a(d roomUpdateListener) {
        return new h(roomUpdateListener);
    }

    /** Auto-match criteria. */
    public static Bundle a(int minPlayers, int maxPlayers, long variant) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("variant", variant);
        return criteria;
    }
}
