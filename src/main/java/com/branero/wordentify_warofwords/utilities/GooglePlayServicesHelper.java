/*
 * Keeps one GoogleApiClient for the Games and Plus APIs and relays its connection events to
 * registered listeners. getInstance builds the client once, and connect starts a connection only
 * when the network is up. onConnected creates the multiplayer helper, notifies listeners and
 * passes any invitation in the hint to that helper. onConnectionFailed launches DummyActivity to
 * resolve a sign-in problem at most twice before it shows a message, and a user-started connect
 * resets that count.
 */
package com.branero.wordentify_warofwords.utilities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.plus.Plus;
import com.branero.wordentify_warofwords.activities.DummyActivity;
import com.branero.wordentify_warofwords.application.WarOfWords;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.listeners.OnGooglePlayConnectedListener;

import java.util.ArrayList;

public class GooglePlayServicesHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created on the first getInstance call; the context given then is kept, and contexts passed
     * in later calls are ignored.
     */
    static GooglePlayServicesHelper instance = null;
    Context context = null;
    public GoogleApiClient client;
    int retryCount;
    
    ArrayList<GoogleApiClient.ConnectionCallbacks> connectionCallbacks;
    ArrayList<OnGooglePlayConnectedListener> connectedListeners;
    
    public static GooglePlayServicesHelper getInstance(Context context){
    	if (instance == null){
    		instance = new GooglePlayServicesHelper(context);
    	}
    	return instance;
    }
    
    private GooglePlayServicesHelper(Context context){
    	retryCount = 0;
    	this.context = context;
    	connectionCallbacks = new ArrayList<GoogleApiClient.ConnectionCallbacks>();
    	connectedListeners = new ArrayList<OnGooglePlayConnectedListener>();
    	buildClient();
    }
    
    private void buildClient(){
    	
        // Built on WarOfWords.appContext, not on the context passed to getInstance, and this
        // object registers itself for both success and failure callbacks.
        client = new GoogleApiClient.Builder(WarOfWords.appContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
    }
    
    public GoogleApiClient getClient(){
    	return client;
    }
    
    boolean connecting = false;
    boolean resolving = false;
    RealTimeMultiplayerHelper multiplayerHelper = null;
    
    
    /** Called when the client is connected. */
    @Override
    public void onConnected(Bundle connectionHint) {
    	// The multiplayer helper is obtained on every connection and has to exist before the
    	// invitation branch below uses it.
    	multiplayerHelper = RealTimeMultiplayerHelper.getInstance(WarOfWords.appContext, PuzzleLibrary.getInstance(context));
    	Toast.makeText(WarOfWords.appContext, "Google Account Connected", Toast.LENGTH_LONG).show();
    	
    	// Listeners are notified before the invitation is handled, in the order they were added.
    	for (GoogleApiClient.ConnectionCallbacks callbacks:connectionCallbacks){
    		callbacks.onConnected(connectionHint);
    	}
    	
    	for (OnGooglePlayConnectedListener callbacks:connectedListeners){
    		callbacks.onGooglePlayConnected();
    	}

		// A game started from an invitation delivers it in the hint under the key invitation, and
		// only in that case is the multiplayer helper registered for further invitations.
		if (connectionHint != null) {  
            // retrieve the invitation, if any,
            // from the connection hint bundle.
            Invitation inv
                = connectionHint.getParcelable("invitation");
            
            if (inv != null){
            	multiplayerHelper.onInvitationReceived(inv);
            	Games.Invitations.registerInvitationListener(client, multiplayerHelper);
            }
        }
    	
    }
    
    boolean userInitiated = false;
    
	@Override
	public void onConnectionFailed(ConnectionResult result) {
			// When the result has no resolution, nothing happens and no message is shown.
			if (result.hasResolution()){
				try{
					// With retryCount at 0 or 1 a resolution attempt starts, so at most two run
					// before the toast; connect(true) sets it back to 0.
					if (retryCount < 2){
						retryCount++;
						Intent intent = new Intent(WarOfWords.appContext, DummyActivity.class);
						// The ConnectionResult travels to DummyActivity as "CONTENT_RESOLVER" with
						// ACTION GOOGLE_SIGNIN_RESOLUTION. NEW_TASK is needed because the start
						// comes from the application context.
						intent.putExtra("CONTENT_RESOLVER", result);
						intent.putExtra("ACTION", DummyActivity.GOOGLE_SIGNIN_RESOLUTION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// FLAG_CANCEL_CURRENT replaces a still-live PendingIntent for code 9983,
						// so the extras carry this result.
						PendingIntent pIntent = PendingIntent.getActivity(
								WarOfWords.appContext, 9983, 
								intent, 
								PendingIntent.FLAG_CANCEL_CURRENT);
						try {
							pIntent.send();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else{
						Toast.makeText(WarOfWords.appContext, "Cannot connect to leaderboard at this time. Please try later.", Toast.LENGTH_SHORT).show();
					}
				}
				catch(Exception e){
					
				}
			}
	}
    
	/**
	 * A listener stays registered until removeListener is called, and adding the same one twice
	 * makes it fire twice.
	 */
	public void addListener(
			OnGooglePlayConnectedListener onGooglePlayConnectedListener) {
		connectedListeners.add(onGooglePlayConnectedListener);
	}
	
	public void connect(boolean userInitiated){
		if (InternetAvailability.isInternetAvailable(WarOfWords.appContext)){
			this.userInitiated = userInitiated;
			if (userInitiated){
				retryCount = 0;
			}
	    	// client.connect runs unless the client reports being both connecting and connected at
	    	// once.
	    	if (client.isConnecting() == false || client.isConnected() == false){
    			client.connect();
	    	}
    	}
    	else {
    		// With no network only a user-started call shows a message; background calls return
    		// silently.
    		if (userInitiated){
    			Toast.makeText(WarOfWords.appContext, "You need an active internet connection to connect to leaderboard services.", Toast.LENGTH_SHORT).show();
    		}
    	}
	}
	
	public void removeListener(OnGooglePlayConnectedListener onGooglePlayConnectedListener) {
		connectedListeners.remove(onGooglePlayConnectedListener);
	}
	
	public boolean isConnected(){
		return client.isConnected();
	}
	
	public boolean isConnecting(){
		return client.isConnecting();
	}
	
	public void disconnect(){
    	if (client.isConnected() || client.isConnecting()){
    		client.disconnect();
    	}
	}
	
	/**
	 * Signs out of Games before disconnecting; when the client is not connected nothing happens.
	 */
	public void signOut(){
		if (client.isConnected()){
	    	Games.signOut(client);
    		client.disconnect();
    	}
	}
	
	@Override
	public void onConnectionSuspended(int cause) {
		// Suspensions go to the same callback list that onConnected notifies.
		for (GoogleApiClient.ConnectionCallbacks callbacks:connectionCallbacks){
    		callbacks.onConnectionSuspended(cause);
    	}
	}
}
