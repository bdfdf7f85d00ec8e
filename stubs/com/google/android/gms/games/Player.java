// Stand-in for Google Play Games services (not available here): a player account.
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Player implements Parcelable {

    final String playerId;
    final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The stand-in accounts have no icon image. */
    public Uri getIconImageUri() {
        // This stub always returns null, whereas the Play Games Player gives the account's icon
        // Uri when one is set.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(playerId);
        out.writeString(displayName);
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        public Player createFromParcel(Parcel in) {
            return new Player(in.readString(), in.readString());
        }

        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
