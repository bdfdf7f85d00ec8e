// Stand-in for Google Play Games services (not available here): a room's configuration and its
// builder.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class RoomConfig {

    public RoomUpdateListener updateListener;
    public RealTimeMessageReceivedListener messageListener;
    public RoomStatusUpdateListener statusListener;
    public int variant;
    public String invitationId;
    public ArrayList<String> invitees;
    public Bundle autoMatchCriteria;

    /** A builder whose rooms report to the given listener. */
    public static Builder builder(RoomUpdateListener roomUpdateListener) {
        return new Builder(roomUpdateListener);
    }

    public static Bundle createAutoMatchCriteria(int minPlayers, int maxPlayers, long variant) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("variant", variant);
        return criteria;
    }

    public static class Builder {

        final RoomConfig config = new RoomConfig();

        Builder(RoomUpdateListener roomUpdateListener) {
            config.updateListener = roomUpdateListener;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener messageListener) {
            config.messageListener = messageListener;
            return this;
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener statusListener) {
            config.statusListener = statusListener;
            return this;
        }

        /** The variant: the game mode. */
        public Builder setVariant(int variant) {
            config.variant = variant;
            return this;
        }

        public Builder setInvitationIdToAccept(String invitationId) {
            config.invitationId = invitationId;
            return this;
        }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            // The given list itself is stored, so a second call replaces the first list, unlike
            // Play Games services, whose builder adds these ids to the invitees it already holds.
            config.invitees = playerIds;
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle autoMatchCriteria) {
            config.autoMatchCriteria = autoMatchCriteria;
            return this;
        }

        public RoomConfig build() {
            // Each call returns the builder's one config object, so setters called after build()
            // still change a config already built.
            return config;
        }
    }
}
