// Stand-in for Google+ (not available here): the API and scope names the client is built with.
package com.google.android.gms.plus;

public class Plus {
    public static final String API = "plus.API";
    public static final String SCOPE_PLUS_LOGIN = "plus.login";
}
