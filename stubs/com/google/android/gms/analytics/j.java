// Stand-in for Google Analytics (not available here): the event hit builder.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class j {

    final Map<String, String> hit = new LinkedHashMap<String, String>();

    public j() {
        hit.put("type", "event");
    }

    /** Category. */
    public j a(String category) {
        hit.put("category", category);
        return this;
    }

    /** Action. */
    public j b(String action) {
        hit.put("action", action);
        return this;
    }

    /** Label. */
    public j c(String label) {
        hit.put("label", label);
        return this;
    }

    /** Value. */
    public j a(long value) {
        hit.put("value", String.valueOf(value));
        return this;
    }

    /** The hit's fields. */
    public Map<String, String> a() {
        return new LinkedHashMap<String, String>(hit);
    }
}
