/*
 * Downloads a flag image for a country code on a new thread and stores the decoded bitmap in one
 * of two static MainMenu fields, chosen by whether it is for the player or the opponent.
 */
package com.branero.wordentify_warofwords.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.branero.wordentify_warofwords.activities.MainMenu;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class CountryFlagBitmap {
	
	/**
	 * The URL comes from the country argument. On any failure the previous bitmap stays in place.
	 */
	public static void loadFlag(String country, final boolean forOpponent){
		Thread t = new Thread(new Runnable() {
		    public void run() {
		    	Bitmap flag = null;
		    	try {
		        	String countryFlagUrl = "http://www.geonames.org/flags/x/";
		        	// The code is lowercased and given a .gif suffix, so FR becomes fr.gif; a null
		        	// country throws outside both catches and ends the thread.
		        	countryFlagUrl = countryFlagUrl.concat(country.toLowerCase()).concat(".gif");
		        	URL url = new URL(countryFlagUrl);
		        	InputStream flagStream = url.openConnection().getInputStream();
		        	// decodeStream returns null for data it cannot decode, which leaves both
		        	// fields unchanged.
		        	flag = BitmapFactory.decodeStream(flagStream);
		        	flagStream.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		    	
		    	if (flag != null && !forOpponent){
		    		MainMenu.myBmp = flag;
		    	}
		    	else if (flag != null && forOpponent){
		    		MainMenu.opponentBmp = flag;
		    	}
		    }
		});
		// loadFlag returns at once, so readers of the fields see the old bitmap until the thread
		// has finished.
		t.start();
	}
}
