/*
 * Models one analytics event as a fixed snapshot: a Builder gathers attributes, turning each value
 * into text inside put, and build passes the builder to the constructor, which copies its map and
 * stamps the time. Every named Builder method routes either to put, which always stores an entry,
 * or to putOptional, which skips null values. Equality and hashing use the key and the attributes
 * but not the timestamp.
 */
package com.cytadex.core.analytics.model;

import androidx.annotation.NonNull;


import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event of the new analytics model, recorded into an AnalyticsRecord: its key, the time it was made and its attributes.
 * Attribute values are kept as strings in the order they were put; a collection is written as its
 * items joined by commas.
 */
public class AnalyticsEvent {
    @NonNull
    public final AnalyticsEventKey eventKey;
    @NonNull
    public final Map<AnalyticsAttributeKey, String> attributes;
    /**
     * Milliseconds since the epoch from System.currentTimeMillis, taken in the constructor, so it
     * marks the build call, not when the Builder was made.
     */
    public final long timestamp;

    public AnalyticsEvent(@NonNull AnalyticsEventKey eventKey) {
        this(new Builder(eventKey));
    }

    /**
     * Copies the builder's attributes as they are now, so puts made on the builder afterwards do
     * not change this event.
     */
    public AnalyticsEvent(@NonNull Builder builder) {
        this(builder.eventKey, builder.attributes);
    }

    public AnalyticsEvent(@NonNull AnalyticsEventKey eventKey, @NonNull Map<AnalyticsAttributeKey, String> attributes) {
        this.eventKey = eventKey;
        // The copy keeps put order and detaches the event from the caller's map; the unmodifiable
        // wrapper makes any put on the attributes throw UnsupportedOperationException.
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        this.timestamp = System.currentTimeMillis();
    }

    @NonNull
    public AnalyticsEventKey getEventKey() {
        return eventKey;
    }

    @NonNull
    public Map<AnalyticsAttributeKey, String> getAttributes() {
        return attributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnalyticsEvent)) return false;
        AnalyticsEvent other = (AnalyticsEvent) o;
        // Keys are compared with ==, attribute maps by content whatever their order; the timestamp
        // is left out, so the same event made twice compares equal.
        return eventKey == other.eventKey && attributes.equals(other.attributes);
    }

    @Override
    public int hashCode() {
        return 31 * eventKey.hashCode() + attributes.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "AnalyticsEvent{" + eventKey + ", " + attributes + "}";
    }

    /** The same builder under the name some callers use. */
    public static class AnalyticsEventBuilder extends Builder {
        public AnalyticsEventBuilder(@NonNull AnalyticsEventKey eventKey) {
            super(eventKey);
        }
    }

    public static class Builder {
        @NonNull
        final AnalyticsEventKey eventKey;
        /**
         * Insertion-ordered: a key put again keeps its first position while taking the new value.
         */
        final Map<AnalyticsAttributeKey, String> attributes = new LinkedHashMap<>();

        public Builder(@NonNull AnalyticsEventKey eventKey) {
            this.eventKey = eventKey;
        }

        /** A later value for the same key replaces the earlier one. */
        public Builder put(AnalyticsAttributeKey key, Object value) {
            String text;
            // Collections are checked first, so each item is appended through its toString: a list
            // of "a", "b" and 3 gives "a,b,3", and an empty collection stores a string with no
            // characters.
            if (value instanceof Collection) {
                StringBuilder sb = new StringBuilder();
                for (Object item : (Collection<?>) value) {
                    if (sb.length() > 0) sb.append(',');
                    sb.append(item);
                }
                text = sb.toString();
            } else if (value instanceof Enum) {
                // An enum is stored by name(), which ignores any overridden toString.
                text = ((Enum<?>) value).name();
            } else {
                // A null value reaches here and is stored as the text "null", unlike putOptional,
                // which stores nothing.
                text = String.valueOf(value);
            }
            attributes.put(key, text);
            return this;
        }

        /**
         * This and the other named puts below pass the value on unchanged; their names add no type
         * check, so putBoolean or putInt accept any Object.
         */
        public Builder putString(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putBoolean(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putNullable(AnalyticsAttributeKey key, Object value) {
            return putOptional(key, value);
        }

        public Builder setAttribute(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putInt(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder set(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putFlag(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putServerId(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putOptionalString(AnalyticsAttributeKey key, Object value) {
            return putOptional(key, value);
        }

        public Builder withString(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder withBoolean(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putCollection(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder addAttribute(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder addMask(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        /** Puts nothing for a null value. */
        public Builder putOptional(AnalyticsAttributeKey key, Object value) {
            // Skipping leaves any earlier value for the key in place rather than removing it.
            return value == null ? this : put(key, value);
        }

        public Builder putId(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putValue(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder withOptionalString(AnalyticsAttributeKey key, Object value) {
            return putOptional(key, value);
        }

        public Builder with(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder putAttribute(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        /** A date is recorded as its epoch milliseconds. */
        public Builder putDate(AnalyticsAttributeKey key, java.util.Date value) {
            // A null date goes on to put and is stored as "null"; a date 1500 ms after the epoch
            // is stored as "1500".
            return put(key, value == null ? null : value.getTime());
        }

        public Builder setString(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        public Builder setInt(AnalyticsAttributeKey key, Object value) {
            return put(key, value);
        }

        /**
         * Each call makes a new event, with its own timestamp, from the builder's attributes at
         * that moment, so one builder can build several events.
         */
        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
