/*
 * Finds the device's country from its public IP address, once per process. The first getInstance
 * call starts a background thread that fetches JSON from an IP geolocation service and keeps the
 * parsed object. The thread then copies the country name and code into MainMenu's static fields
 * and starts the flag download for that code. The getters return NA until a parse has succeeded,
 * and callers get no signal when the thread finishes.
 */
package com.branero.wordentify_warofwords.utilities;

import android.content.Context;

import com.branero.wordentify_warofwords.activities.MainMenu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class IPBasedLocation implements Runnable{

	private static IPBasedLocation instance = null;

	private JSONObject locData;
	
	private IPBasedLocation(Context cntx){
		(new Thread(this)).start();
	}
	
	public static IPBasedLocation getInstance(Context cntx){
		if (instance == null) instance = new IPBasedLocation(cntx);
		return instance;
	}
	
	public void fetchLocation(){
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet("http://ip-api.com/json");
		try{
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			// Only status 200 fills the builder; any other status leaves it empty.
			if(statusCode == 200){
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(content));
				String line;
				while((line = reader.readLine()) != null){
					builder.append(line);
				}
				reader.close();
			}
		} 
		catch(ClientProtocolException e){
			e.printStackTrace();
		} 
		catch(IOException e){
			e.printStackTrace();
		}
		// Shutdown runs after either catch, so the connection manager is released even when the
		// request failed.
		client.getConnectionManager().shutdown();
		String geocodingResult = builder.toString();
		try {
			// An empty or malformed body throws here and is caught, which leaves locData as it was
			// (null after the first fetch).
			this.locData = new JSONObject(geocodingResult);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getCountry(){
		String val = "NA";
		try {
			if (locData != null){
				// A missing key throws JSONException, which is caught so that NA is returned.
				val = locData.get("country").toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return val;
	}
	
	public String getCountryCode(){
		String val = "NA";
		try {
			if (locData != null){
				val = locData.get("countryCode").toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return val;
	}
	
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		fetchLocation();
		String country = getCountry();
		// NA is the value the getters return on failure, so it is never copied into MainMenu.
		if (country.compareToIgnoreCase("NA") != 0){
			MainMenu.country = country;
		}
		String countryCode = getCountryCode();
		if (countryCode.compareToIgnoreCase("NA") != 0){
			MainMenu.countryCode = countryCode;
			// The flag is requested only when a code was found, and always for the player rather
			// than the opponent.
			CountryFlagBitmap.loadFlag(countryCode, false);
		}
	}
}
