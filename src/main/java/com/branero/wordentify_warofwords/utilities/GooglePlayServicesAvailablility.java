package com.branero.wordentify_warofwords.utilities;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServicesAvailablility {
	public static boolean isAvailable(Context mContext) {
        int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
        // Only status 1 returns true. Any status other than 0 and 1 goes to
        // GooglePlayServicesUtil.showErrorDialogFragment with mContext cast to Activity, so mContext
        // must be an Activity.
        switch(statusCode) {
        case 0:
        	break;
        case 1:
        	return true;
        default:
            int REQUEST_CODE_RECOVER_PLAY_SERVICES = 65;
            GooglePlayServicesUtil.showErrorDialogFragment(statusCode, (Activity) mContext, REQUEST_CODE_RECOVER_PLAY_SERVICES);
        }
        return false;
	}
}
