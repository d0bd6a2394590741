/*
 * Models a named marketing event with string attributes kept in insertion order. Builder gathers
 * attributes, skipping null values and turning the rest into text with String.valueOf, and build
 * snapshots them into an unmodifiable map. track, which send only calls, builds the event and
 * hands it to the marketing manager taken from the application's generated AppComponent.
 */
package app.analytics.tap;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.cytadex.app.AppComponent;

import component.GeneratedComponentOwner;

/** A named marketing event with string attributes, e.g. "purchase" with "feature" = "mot". */
public final class MarketingEvent {
    @NonNull
    public final String name;
    @NonNull
    public final Map<String, String> attributes;

    public MarketingEvent(@NonNull String name) {
        // The public constructor always starts with no attributes; only same-package code can pass
        // a map.
        this(name, Collections.emptyMap());
    }

    MarketingEvent(@NonNull String name, @NonNull Map<String, String> attributes) {
        this.name = name;
        // The map is copied before wrapping, so later changes to the caller's map, such as further
        // puts on a Builder, never reach this event.
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    @NonNull
    @Override
    public String toString() {
        return "MarketingEvent{" + name + ", " + attributes + "}";
    }

    public static final class Builder {
        /** The date form of date attributes. */
        public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        @NonNull
        private final String name;
        private final Map<String, String> attributes = new LinkedHashMap<>();

        public Builder(@NonNull String name) {
            this.name = name;
        }

        /** Value first, then the attribute's key; a null value puts nothing. */
        @NonNull
        public Builder putAttribute(@Nullable Object value, @NonNull String key) {
            if (value != null) {
                // Putting a key again replaces its value but keeps the key's first position in the
                // order, e.g. 3 under "count" and then "x" under "count" leaves "count"="x".
                attributes.put(key, String.valueOf(value));
            }
            return this;
        }

        @NonNull
        public Builder addAttribute(@Nullable Object value, @NonNull String key) {
            return putAttribute(value, key);
        }

        @NonNull
        public Builder put(@Nullable Object value, @NonNull String key) {
            return putAttribute(value, key);
        }

        @NonNull
        public MarketingEvent build() {
            return new MarketingEvent(name, attributes);
        }

        /** Hands the event to the application's marketing listener, the one its component provides. */
        public void track(@NonNull Context context) {
            Context app = context.getApplicationContext();
            // When the application context is not a GeneratedComponentOwner this does nothing, and
            // the event is never built.
            if (app instanceof GeneratedComponentOwner) {
                ((AppComponent) ((GeneratedComponentOwner) app).generatedComponent()).analyticsMarketingManagerProvider.get().onEvent(build());
            }
        }

        public void send(@NonNull Context context) {
            track(context);
        }
    }
}
