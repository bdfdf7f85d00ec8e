package com.branero.wordentify_warofwords.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button handler: opens a store page, then closes the dialog.
 */
final class AppRater$1 implements View.OnClickListener {
	Context context;
	int storeIndex;
	Dialog dialog;
           
	public void onClick(View v) {
		// The branch tests the static AppRater.storeIndex, while the fallback URL uses this
		// listener's own storeIndex field.
		if (AppRater.storeIndex == 0){
		    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wordentify_warofwords"));
		    context.startActivity(i);
		}
		else if (AppRater.storeIndex == 1){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("sam://details?id=com.example.wordentify_warofwords"));
		    context.startActivity(i);
		}
		else{
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRater.getStoreUrl(storeIndex)));
		    context.startActivity(i);
		}
		dialog.dismiss();
	}
}
