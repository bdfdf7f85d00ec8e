/*
 * Decides when to show the rate dialog using two values kept in a private preferences file: a
 * first-launch timestamp and a never-show flag. appLaunched is the gate, and showRateDialog builds
 * the dialog in code and shares one Editor so every button writes back to the same file. The Rate
 * button reads the static storeIndex when it is clicked, so the value set before the click decides
 * which store opens. getStoreUrl turns that index into a web address for indexes above 1, and
 * getStoreName gives a label from the same numbering.
 */
package com.branero.wordentify_warofwords.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the player to rate the game once it has been in use for some days, and maps a numeric
 * store index to a store page URL and a display name; both methods share the same index space.
 */
public class AppRater {
  
	/**
	 * Read only inside the Rate click handler, so a change made after the dialog is shown still
	 * takes effect. It defaults to 0.
	 */
	public static int storeIndex = 0;

	/**
	 * Days from the first start (or from Later) before the rate dialog shows.
	 */
	public static final int DAYS_UNTIL_PROMPT = 3;

	/**
	 * Name of the preferences file that holds the keys date_firstlaunch and dontshowagain;
	 * appLaunched and the dialog buttons both write to it through one Editor.
	 */
	static final String PREFERENCES = "apprater";

	/**
	 * Called on each start of the main menu: the first start stores its date, and once the days
	 * have passed the dialog shows, unless No thanks was chosen.
	 */
	public static void appLaunched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		// Once No thanks has stored true, every later launch returns here, so no date is read or
		// written and the dialog never shows again.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		// A stored 0 means no start has been recorded, which is also the default on a fresh
		// install.
		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
			// commit writes synchronously, so the date is stored before the check below; on the
			// first launch that check fails because almost no time has passed.
			editor.commit();
		}
		// The 24L makes the product a long: 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, so with a
		// first launch at time T the dialog shows on any launch at or after T + 259,200,000; in
		// int arithmetic the product would pass the int limit above about 24 days.
		if (System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			// The same Editor is passed on so that Later and No thanks commit to this preferences
			// file.
			showRateDialog(context, editor);
		}
	}

	/**
	 * Builds a vertical layout with a message and three buttons, and each button dismisses the
	 * dialog after acting. Pressing Rate stores nothing, so any later launch past the wait shows
	 * the dialog again.
	 */
	static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate Wordentify - War Of Words");

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(context);
		message.setText("If you enjoy playing Wordentify - War Of Words, please take a moment to rate it. Thanks for your support!");
		layout.addView(message);

		Button rateButton = new Button(context);
		rateButton.setText("Rate");
		// Rate: opens a store page, then closes the dialog.
		rateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Indexes 0 and 1 open the store's own app by its URI scheme; any other index opens the
				// store's web page.
				if (storeIndex == 0){
				    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wordentify_warofwords"));
				    context.startActivity(i);
				}
				else if (storeIndex == 1){
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("sam://details?id=com.example.wordentify_warofwords"));
				    context.startActivity(i);
				}
				else{
					// Indexes 2 and above take their web address from getStoreUrl, so a store
					// added there also reaches this button.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(storeIndex)));
				    context.startActivity(i);
				}
				dialog.dismiss();
			}
		});
		layout.addView(rateButton);

		Button laterButton = new Button(context);
		laterButton.setText("Remind me later");
		laterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Later overwrites the first-launch date with the current time, so the three-day
				// wait starts over instead of being extended.
				editor.putLong("date_firstlaunch", System.currentTimeMillis());
			    editor.commit();
			    dialog.dismiss();
			}
		});
		layout.addView(laterButton);

		Button noThanksButton = new Button(context);
		noThanksButton.setText("No, thanks");
		noThanksButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
				    // With this key set, appLaunched returns at its first check on every later
				    // start.
				    editor.putBoolean("dontshowagain", true);
				    editor.commit();
				}
				dialog.dismiss();
			}
		});
		layout.addView(noThanksButton);

		dialog.setContentView(layout);
		dialog.show();
	}
	
	/**
	 * Several indexes share the same address, and any index with no case (4, negatives, or
	 * anything above 18) returns the string Unknown.
	 */
	public static String getStoreUrl(int storeVal){
		String storeUrl = "Unknown";
		switch (storeVal){
			case 0: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 1: storeUrl = "http://slideme.org/application/wordentify_warofwords";
			break;
			case 2: storeUrl = "http://www.getjar.mobi/mobile/815666/wordentify_warofwords";
			break;
			case 3: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 5: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 6: storeUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.example.wordentify_warofwords";
			break;
			case 7: storeUrl = "http://www.samsungapps.com/appquery/appDetail.as?appId=com.example.wordentify_warofwords";
			break;
			case 8: storeUrl = "http://www.lgworld.com/applicationId=com.example.wordentify_warofwords";
			break;
			case 9: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 10: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 11: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 12: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 13: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 14: storeUrl = "http://www.androidpit.com/en/android/market/apps/app/com.example.wordentify/Wordentify_waorfwords";
			break;
			case 15: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 16: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 17: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
			case 18: storeUrl = "http://play.google.com/store/apps/details?id=com.example.wordentify_warofwords";
			break;
		}
		return storeUrl;
	}
	
	/**
	 * Uses the same numbering as getStoreUrl and covers 0 to 18; any other value returns Unknown.
	 */
	public static String getStoreName(int storeVal){
		String storeName = "Unknown";
		switch (storeVal){
			case 0: storeName = "Google Play Store";
			break;
			case 1: storeName = "SlideMe";
			break;
			case 2: storeName = "Getjar";
			break;
			case 3: storeName = "Mobile9";
			break;
			case 4: storeName = "1Mobile";
			break;
			case 5: storeName = "Opera App Store";
			break;
			case 6: storeName = "Amazon";
			break;
			case 7: storeName = "Samsung";
			break;
			case 8: storeName = "LG";
			break;
			case 9: storeName = "AppsLib";
			break;
			case 10: storeName = "Mobango";
			break;
			case 11: storeName = "Socio";
			break;
			case 12: storeName = "Yandex";
			break;
			case 13: storeName = "Applandic";
			break;
			case 14: storeName = "Android Pit";
			break;
			case 15: storeName = "Nexva";
			break;
			case 16: storeName = "Aptoide";
			break;
			case 17: storeName = "FileDir";
			break;
			case 18: storeName = "Nokia";
			break;
		}
		return storeName;
	}
}
