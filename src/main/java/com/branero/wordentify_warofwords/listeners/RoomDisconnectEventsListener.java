/*
 * A single callback with an int reason; Game acts only on ON_PEER_LEFT.
 */
package com.branero.wordentify_warofwords.listeners;

public interface RoomDisconnectEventsListener {
    void onRoomDisconnected(int reason);
}
