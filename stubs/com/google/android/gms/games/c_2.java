// Stand-in for Google Play Games services (not available here): the short name of Games.
package com.google.android.gms.games;

public class c_2 extends Games {
}
