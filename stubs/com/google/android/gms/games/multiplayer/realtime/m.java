// Stand-in for Google Play Games services (not available here): the reliable message sent callback.
package com.google.android.gms.games.multiplayer.realtime;

public interface m {
    void onRealTimeMessageSent(int statusCode, int token, String recipientParticipantId);
}
