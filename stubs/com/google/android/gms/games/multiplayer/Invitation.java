// Stand-in for Google Play Games services (not available here): an invitation to the inviter's
// room. The server's invitations that are still open are kept here, so that one can be joined by
// its id until it is declined.
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class Invitation implements Parcelable {

    static final HashMap<String, Invitation> open = new HashMap<String, Invitation>();

    final String invitationId;
    final Participant inviter;
    final int variant;
    public final String roomId;

    public Invitation(String invitationId, Participant inviter, int variant, String roomId) {
        this(invitationId, inviter, variant, roomId, true);
    }

    Invitation(String invitationId, Participant inviter, int variant, String roomId, boolean isOpen) {
        this.invitationId = invitationId;
        this.inviter = inviter;
        this.variant = variant;
        this.roomId = roomId;
        if (isOpen) {
            open.put(invitationId, this);
        }
    }

    public static Invitation find(String invitationId) {
        return open.get(invitationId);
    }

    public static void forget(String invitationId) {
        open.remove(invitationId);
    }

    public String getInvitationId() {
        return invitationId;
    }

    public Participant getInviter() {
        return inviter;
    }

    /** The variant: the game mode. */
    public int getVariant() {
        return variant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(invitationId);
        inviter.writeToParcel(out, flags);
        out.writeInt(variant);
        out.writeString(roomId);
    }

    public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {
        public Invitation createFromParcel(Parcel in) {
            return new Invitation(in.readString(), Participant.CREATOR.createFromParcel(in),
                    in.readInt(), in.readString(), false);
        }

        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };
}
