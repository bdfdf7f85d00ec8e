package com.branero.wordentify_warofwords.application;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.o;
import com.branero.wordentify_warofwords.R;

public class WarOfWords extends Application {

	public static Context appContext;
	private o tracker;
	
	/**
	 * Built once, on first use, from R.xml.app_tracker; synchronized so that concurrent callers
	 * share one instance.
	 */
	synchronized public o getTracker() {
		if (tracker == null) {
			tracker = f.a(this).a(R.xml.app_tracker);
			tracker.c(true);
		}
		return tracker;
	}
	
	public boolean trackEvent(String categoryIn, String actionIn, String labelIn, long valueIn){
		
		
		boolean success = false;
		
			if (tracker == null){
				tracker = getTracker();
				
			}
			
			// The result only says that a tracker existed; the outcome of sending the event is not
			// checked.
			if (tracker != null)
			{success = true;
			tracker.a(new j()
		    .a(categoryIn)
		    .b(actionIn)
		    .c(labelIn)
		    .a(valueIn)
		    .a());
			}
			
		return success;
		
		
	}

    @Override
    public void onCreate() {
        super.onCreate();
        // Static handle that stays null until onCreate has run.
        appContext = getApplicationContext();
      
    }
}
