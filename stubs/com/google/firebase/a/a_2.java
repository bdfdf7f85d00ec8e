// Stand-in for Firebase Analytics (not available here): the short name of FirebaseAnalytics.
package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class a_2 extends FirebaseAnalytics {

    public static a_2 a(Context context) {
        return new a_2();
    }

    /** Logs an event. */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }
}
