// Stand-in for Google Analytics (not available here): a tracker. It reads its tracking id from its
// XML configuration and writes each hit, with its fields, to the log instead of sending it.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.Map;

public class Tracker {

    String trackingId = "";
    boolean autoActivityTracking;

    Tracker(Context context, int configResId) {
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

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", trackingId + " " + hit);
    }
}
