/*
 * A single callback taking a room id string.
 */
package com.branero.wordentify_warofwords.listeners;

public interface RoomUpdateListener {
    void onLeftRoom(String roomId);
}
