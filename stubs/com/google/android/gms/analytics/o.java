// Stand-in for Google Analytics (not available here): a tracker. It reads its tracking id from its
// XML configuration and writes each hit, with its fields, to the log instead of sending it.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.Map;

public class o {

    String trackingId = "";
    boolean autoActivityTracking;

    o(Context context, int configResId) {
        try {
            XmlResourceParser parser = context.getResources().getXml(configResId);
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.e("Analytics", "cannot read the tracker configuration", e);
        }
    }

    /** Turns automatic activity tracking on or off. */
    public void c(boolean enabled) {
        autoActivityTracking = enabled;
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", trackingId + " " + hit);
    }
}
