/*
 * Holds the application context in a static field and lazily builds one analytics tracker, which
 * trackEvent uses to send category, action, label and value events.
 */
package com.branero.wordentify_warofwords.application;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.branero.wordentify_warofwords.R;

public class WarOfWords extends Application {

	public static Context appContext;
	private Tracker tracker;
	
	synchronized public Tracker getTracker() {
		if (tracker == null) {
			// Built once from the app_tracker XML configuration with automatic activity tracking
			// turned on; later calls return this same tracker.
			tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
			tracker.enableAutoActivityTracking(true);
		}
		return tracker;
	}
	
	public boolean trackEvent(String categoryIn, String actionIn, String labelIn, long valueIn){
		
		
		boolean success = false;
		
			if (tracker == null){
				tracker = getTracker();
				
			}
			
			// A true result only means the hit was handed to the tracker, not that it reached the
			// analytics service.
			if (tracker != null)
			{success = true;
			tracker.send(new HitBuilders.EventBuilder()
		    .setCategory(categoryIn)
		    .setAction(actionIn)
		    .setLabel(labelIn)
		    .setValue(valueIn)
		    .build());
			}
			
		return success;
		
		
	}

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
      
    }
}
