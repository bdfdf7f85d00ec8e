// Stand-in for Google Play Games services (not available here): a room and its participants.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * Play Games declares Room as an interface, but this stub is a concrete class with a public
 * constructor, and it offers no room status, creation time or per-participant status.
 */
public class Room implements Parcelable {

    final String roomId;
    final String creatorId;
    final int variant;
    final ArrayList<Participant> participants;

    public Room(String roomId, String creatorId, int variant, ArrayList<Participant> participants) {
        this.roomId = roomId;
        this.creatorId = creatorId;
        this.variant = variant;
        this.participants = participants;
    }

    public String getRoomId() {
        return roomId;
    }

    /** Participant id of the creator. */
    public String getCreatorId() {
        return creatorId;
    }

    /** The variant: the game mode. */
    public int getVariant() {
        return variant;
    }

    public ArrayList<String> getParticipantIds() {
        ArrayList<String> ids = new ArrayList<String>();
        for (Participant participant : participants) {
            ids.add(participant.getParticipantId());
        }
        return ids;
    }

    public Participant getParticipant(String participantId) {
        for (Participant participant : participants) {
            if (participant.getParticipantId().equals(participantId)) {
                return participant;
            }
        }
        return null;
    }

    /** The participant id of the given player id. */
    public String getParticipantId(String playerId) {
        for (Participant participant : participants) {
            if (participant.getPlayer().getPlayerId().equals(playerId)) {
                return participant.getParticipantId();
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(roomId);
        out.writeString(creatorId);
        out.writeInt(variant);
        out.writeTypedList(participants);
    }

    public static final Creator<Room> CREATOR = new Creator<Room>() {
        public Room createFromParcel(Parcel in) {
            return new Room(in.readString(), in.readString(), in.readInt(),
                    in.createTypedArrayList(Participant.CREATOR));
        }

        public Room[] newArray(int size) {
            return new Room[size];
        }
    };
}
