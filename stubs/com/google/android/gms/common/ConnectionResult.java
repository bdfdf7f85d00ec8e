// Stand-in for Google Play services' connection result (the sign-in service is not available
// here): an error code and, where the error has one, the Intent of the screen that resolves it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionResult implements Parcelable {

    final int errorCode;
    final Intent resolution;

    public ConnectionResult(int errorCode, Intent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Starts the resolution; its result comes back to the activity under requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(errorCode);
        out.writeParcelable(resolution, flags);
    }

    public static final Creator<ConnectionResult> CREATOR = new Creator<ConnectionResult>() {
        public ConnectionResult createFromParcel(Parcel in) {
            return new ConnectionResult(in.readInt(), (Intent) in.readParcelable(Intent.class.getClassLoader()));
        }

        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
}
