// Stand-in for Google Play services' API client (the sign-in service is not available here). It
// signs in the one local stand-in account: connect() connects it and reports onConnected on the
// main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Player;

import java.util.ArrayList;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** The stand-in account that every client signs in. */
    public final Player player = new Player("g0001", "LocalPlayer");

    final ArrayList<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
    final Handler mainThread = new Handler(Looper.getMainLooper());
    boolean connected = false;
    boolean connecting = false;

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        mainThread.post(new Runnable() {
            public void run() {
                // a disconnect in the meantime cancels the connection
                if (!connecting) {
                    return;
                }
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callback : new ArrayList<ConnectionCallbacks>(callbacks)) {
                    callback.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
        connecting = false;
    }

    /** Disconnects, then connects again. */
    public void reconnect() {
        disconnect();
        connect();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public static class Builder {
        final GoogleApiClient client = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /** Names an API; the stand-in serves them all. */
        public Builder addApi(String api) {
            return this;
        }

        /** Names a scope; the stand-in grants them all. */
        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
