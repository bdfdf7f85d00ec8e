// Stand-in for Google Play Games services (not available here): a message from a participant.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the Play Games class, this stub offers no getSenderParticipantId() or isReliable(); only
 * the message data can be read.
 */
public class RealTimeMessage implements Parcelable {

    final String senderParticipantId;
    final byte[] data;

    public RealTimeMessage(String senderParticipantId, byte[] data) {
        this.senderParticipantId = senderParticipantId;
        this.data = data;
    }

    public byte[] getMessageData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(senderParticipantId);
        out.writeByteArray(data);
    }

    public static final Creator<RealTimeMessage> CREATOR = new Creator<RealTimeMessage>() {
        public RealTimeMessage createFromParcel(Parcel in) {
            return new RealTimeMessage(in.readString(), in.createByteArray());
        }

        public RealTimeMessage[] newArray(int size) {
            return new RealTimeMessage[size];
        }
    };
}
