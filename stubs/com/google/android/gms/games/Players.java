// Stand-in for Google Play Games services (not available here): the signed-in player.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.q;

public class Players {

    /** Id of the signed-in player. */
    public String a(q client) {
        return b(client).b();
    }

    /** The signed-in player. */
    public Player b(q client) {
        return ((GoogleApiClient) client).player;
    }
}
