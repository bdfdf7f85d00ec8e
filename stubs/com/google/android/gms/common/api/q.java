// Stand-in for Google Play services (not available here): the short name of the API client.
package com.google.android.gms.common.api;

public abstract class q {

    /** Connects. */
    public abstract void b();

    /** Disconnects. */
    public abstract void c();

    /** Disconnects, then connects again. */
    public abstract void d();

    /** True while connected. */
    public abstract boolean e();

    /** True while a connection is under way. */
    public abstract boolean f();
}
