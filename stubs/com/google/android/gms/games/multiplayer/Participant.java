// Stand-in for Google Play Games services (not available here): a player seated in a room; its
// participant id is made from its player id.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.Player;

public class Participant implements Parcelable {

    final Player player;

    public Participant(Player player) {
        this.player = player;
    }

    public String getParticipantId() {
        return "p_" + player.getPlayerId();
    }

    public String getDisplayName() {
        return player.getDisplayName();
    }

    public Uri getIconImageUri() {
        return player.getIconImageUri();
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        player.writeToParcel(out, flags);
    }

    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        public Participant createFromParcel(Parcel in) {
            return new Participant(Player.CREATOR.createFromParcel(in));
        }

        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };
}
