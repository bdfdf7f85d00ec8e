// Stand-in for Google Play services' availability check (the services are not available here):
// the stand-ins in this folder serve as the services, so they are always present.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class GooglePlayServicesUtil {

    /** 0: the services are present. */
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    /** Would show the error dialog of the Play services app; there is none here. */
    public static boolean showErrorDialogFragment(int errorCode, Activity activity, int requestCode) {
        return false;
    }
}
