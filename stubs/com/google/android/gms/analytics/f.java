// Stand-in for Google Analytics (not available here): the analytics instance that makes trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class f {

    final Context context;

    f(Context context) {
        this.context = context;
    }

    public static f a(Context context) {
        return new f(context.getApplicationContext());
    }

    /** A tracker configured from an XML resource. */
    public o a(int configResId) {
        return new o(context, configResId);
    }
}
