// Stand-in for Google Analytics (not available here): the hit builders.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    /** The event hit builder. */
    public static class EventBuilder {

        final Map<String, String> hit = new LinkedHashMap<String, String>();

        public EventBuilder() {
            // This stub uses plain keys such as "type", whereas the Analytics library keys hit
            // fields by Measurement Protocol parameters.
            hit.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("value", String.valueOf(value));
            return this;
        }

        /** The hit's fields. */
        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(hit);
        }
    }
}
