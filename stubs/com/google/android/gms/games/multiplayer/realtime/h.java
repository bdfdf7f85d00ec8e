// Stand-in for Google Play Games services (not available here): the room configuration builder.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class h {

    final f config = new f();

    h(d roomUpdateListener) {
        config.updateListener = roomUpdateListener;
    }

    public h a(b messageListener) {
        config.messageListener = messageListener;
        return this;
    }

    public h a(l statusListener) {
        config.statusListener = statusListener;
        return this;
    }

    /** The variant: the game mode. */
    public h a(int variant) {
        config.variant = variant;
        return this;
    }

    /** The invitation to join. */
    public h a(String invitationId) {
        config.invitationId = invitationId;
        return this;
    }

    /** The players to invite. */
    public h a(ArrayList<String> playerIds) {
        config.invitees = playerIds;
        return this;
    }

    public h a(Bundle autoMatchCriteria) {
        config.autoMatchCriteria = autoMatchCriteria;
        return this;
    }

    public f a() {
        return config;
    }
}
