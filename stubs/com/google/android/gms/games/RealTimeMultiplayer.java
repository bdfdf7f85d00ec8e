// Stand-in for Google Play Games services' real-time multiplayer (a game server, not available
// here). Rooms form on this machine alone: creating one seats the signed-in player and those
// invited, joining one seats the player beside the inviter. No peer exists, so a message sent is
// confirmed and goes no further. Its callbacks come on the main thread, as the server's would.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;

public class RealTimeMultiplayer {

    /** Play Games' own screens, which Android would show. */
    public static final String ACTION_SELECT_OPPONENTS = "com.google.android.gms.games.SELECT_OPPONENTS";
    public static final String ACTION_WAITING_ROOM = "com.google.android.gms.games.WAITING_ROOM";

    /** Confirms a reliable message. */
    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int token, String recipientParticipantId);
    }

    final Handler mainThread = new Handler(Looper.getMainLooper());
    int roomCount = 0;
    int tokenCount = 0;

    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        return new Intent(ACTION_SELECT_OPPONENTS)
                .putExtra("min_players", minPlayers)
                .putExtra("max_players", maxPlayers);
    }

    public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
        return new Intent(ACTION_WAITING_ROOM)
                .putExtra("room", room)
                .putExtra("min_participants", minParticipantsToStart);
    }

    /** Creates a room: the signed-in player and those invited; an auto-match seat stays open. */
    public void create(GoogleApiClient client, final RoomConfig config) {
        Player me = Games.Players.getCurrentPlayer(client);
        ArrayList<Participant> seats = new ArrayList<Participant>();
        seats.add(new Participant(me));
        if (config.invitees != null) {
            for (String playerId : config.invitees) {
                seats.add(new Participant(new Player(playerId, playerId)));
            }
        }
        final Room room = new Room("room-" + (++roomCount), seats.get(0).getParticipantId(), config.variant, seats);
        mainThread.post(new Runnable() {
            public void run() {
                config.updateListener.onRoomCreated(0, room);
            }
        });
    }

    /** Joins the room of the invitation the config names. */
    public void join(final GoogleApiClient client, final RoomConfig config) {
        final Invitation invitation = Invitation.find(config.invitationId);
        mainThread.post(new Runnable() {
            public void run() {
                if (invitation == null) {
                    config.updateListener.onJoinedRoom(1, null);
                    return;
                }
                ArrayList<Participant> seats = new ArrayList<Participant>();
                seats.add(invitation.getInviter());
                seats.add(new Participant(Games.Players.getCurrentPlayer(client)));
                config.updateListener.onJoinedRoom(0,
                        new Room(invitation.roomId, invitation.getInviter().getParticipantId(), invitation.getVariant(), seats));
            }
        });
    }

    /** Leaves a room. */
    public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
        mainThread.post(new Runnable() {
            public void run() {
                listener.onLeftRoom(0, roomId);
            }
        });
    }

    /** Declines an invitation: it is forgotten. */
    public void declineInvitation(GoogleApiClient client, String invitationId) {
        Invitation.forget(invitationId);
    }

    /** Sends a reliable message; returns its token and confirms it. */
    public int sendReliableMessage(GoogleApiClient client, final ReliableMessageSentCallback callback, byte[] data,
            String roomId, final String recipientId) {
        final int token = ++tokenCount;
        mainThread.post(new Runnable() {
            public void run() {
                callback.onRealTimeMessageSent(0, token, recipientId);
            }
        });
        return token;
    }
}
