package com.branero.wordentify_warofwords.utilities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class AppRater$2 implements View.OnClickListener {
	SharedPreferences.Editor editor;
	Dialog dialog;
           
	public void onClick(View v) {
		// Overwrites "date_firstlaunch" with the current time; commit() writes synchronously
		// before the dialog closes.
		Long date_firstLaunch = System.currentTimeMillis();
		editor.putLong("date_firstlaunch", date_firstLaunch);
	    editor.commit();
	    dialog.dismiss();
	}
}
