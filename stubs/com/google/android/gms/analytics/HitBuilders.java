// Stand-in for Google Play services analytics (com.google.android.gms:play-services-analytics): no-op hit builders.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            return new HashMap<>();
        }
    }

    public static class EventBuilder {
        public EventBuilder setCategory(String category) {
            return this;
        }

        public EventBuilder setAction(String action) {
            return this;
        }

        public EventBuilder setLabel(String label) {
            return this;
        }

        /**
         * Builds an empty map and keeps nothing from the setters, whereas the library's map
         * carries the category, action and label.
         */
        public Map<String, String> build() {
            return new HashMap<>();
        }
    }
}
