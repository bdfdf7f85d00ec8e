package com.branero.wordentify_warofwords.utilities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class AppRater$3 implements View.OnClickListener {
	SharedPreferences.Editor editor;
	Dialog dialog;
           
	public void onClick(View v) {
		// Without an editor nothing is saved, but the dialog still closes.
		if (editor != null) {
		    editor.putBoolean("dontshowagain", true);
		    editor.commit();
		}
		dialog.dismiss();
	}
}
