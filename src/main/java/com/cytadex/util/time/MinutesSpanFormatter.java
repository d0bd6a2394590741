package com.cytadex.util.time;

import androidx.annotation.NonNull;

/**
 * Formats spans of minutes in one of the app's wordings.
 */
public final class MinutesSpanFormatter {

    /** The wording: regular (durations), active (counting down while riding) or passive. */
    public enum SpanSystem {
        REGULAR,
        ACTIVE,
        PASSIVE
    }

    @NonNull
    public final SpanSystem spanSystem;

    public MinutesSpanFormatter(@NonNull SpanSystem spanSystem) {
        this.spanSystem = spanSystem;
    }
}
