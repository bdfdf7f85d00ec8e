// Stand-in for Google+ (not available here): the API and scope names the client is built with.
package com.google.android.gms.plus;

public class Plus {
    public static final String c = "plus.API";
    public static final String d = "plus.login";
}
