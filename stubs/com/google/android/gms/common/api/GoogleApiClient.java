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

public class GoogleApiClient extends q {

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

    @Override
    public void b() {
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

    @Override
    public void c() {
        connected = false;
        connecting = false;
    }

    @Override
    public void d() {
        c();
        b();
    }

    @Override
    public boolean e() {
        return connected;
    }

    @Override
    public boolean f() {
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

        /** Names an API or a scope; the stand-in serves them all. */
        public Builder a(String api) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
