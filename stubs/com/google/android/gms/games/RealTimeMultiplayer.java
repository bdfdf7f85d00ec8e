// Stand-in for Google Play Games services' real-time multiplayer (a game server, not available
// here). Rooms form on this machine alone: creating one seats the signed-in player and those
// invited, joining one seats the player beside the inviter. No peer exists, so a message sent is
// confirmed and goes no further. Its callbacks come on the main thread, as the server's would.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.q;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.d;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.m;

import java.util.ArrayList;

public class RealTimeMultiplayer {

    /** Play Games' own screens, which Android would show. */
    public static final String ACTION_SELECT_OPPONENTS = "com.google.android.gms.games.SELECT_OPPONENTS";
    public static final String ACTION_WAITING_ROOM = "com.google.android.gms.games.WAITING_ROOM";

    final Handler mainThread = new Handler(Looper.getMainLooper());
    int roomCount = 0;
    int tokenCount = 0;

    /** The screen that selects opponents. */
    public Intent a(q client, int minPlayers, int maxPlayers) {
        return new Intent(ACTION_SELECT_OPPONENTS)
                .putExtra("min_players", minPlayers)
                .putExtra("max_players", maxPlayers);
    }

    /** The waiting room screen of a room. */
    public Intent a(q client, Room room, int minParticipantsToStart) {
        return new Intent(ACTION_WAITING_ROOM)
                .putExtra("room", room)
                .putExtra("min_participants", minParticipantsToStart);
    }

    /** Creates a room: the signed-in player and those invited; an auto-match seat stays open. */
    public void a(q client, final f config) {
        Player me = Games.o.b(client);
        ArrayList<Participant> seats = new ArrayList<Participant>();
        seats.add(new Participant(me));
        if (config.invitees != null) {
            for (String playerId : config.invitees) {
                seats.add(new Participant(new Player(playerId, playerId)));
            }
        }
        final Room room = new Room("room-" + (++roomCount), seats.get(0).a(), config.variant, seats);
        mainThread.post(new Runnable() {
            public void run() {
                config.updateListener.onRoomCreated(0, room);
            }
        });
    }

    /** Joins the room of the invitation the config names. */
    public void b(final q client, final f config) {
        final Invitation invitation = Invitation.find(config.invitationId);
        mainThread.post(new Runnable() {
            public void run() {
                if (invitation == null) {
                    config.updateListener.onJoinedRoom(1, null);
                    return;
                }
                ArrayList<Participant> seats = new ArrayList<Participant>();
                seats.add(invitation.f());
                seats.add(new Participant(Games.o.b(client)));
                config.updateListener.onJoinedRoom(0,
                        new Room(invitation.roomId, invitation.f().a(), invitation.i(), seats));
            }
        });
    }

    /** Leaves a room. */
    public void a(q client, final d listener, final String roomId) {
        mainThread.post(new Runnable() {
            public void run() {
                listener.onLeftRoom(0, roomId);
            }
        });
    }

    /** Declines an invitation: it is forgotten. */
    public void a(q client, String invitationId) {
        Invitation.forget(invitationId);
    }

    /** Sends a reliable message; returns its token and confirms it. */
    public int a(q client, final m callback, byte[] data, String roomId, final String recipientId) {
        final int token = ++tokenCount;
        mainThread.post(new Runnable() {
            public void run() {
                callback.onRealTimeMessageSent(0, token, recipientId);
            }
        });
        return token;
    }
}
