package com.cytadex.util.time;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Formats spans of minutes in one of the app's wordings. The three systems share the units of
 * {@link TimeFormats#formatDuration}; how their wordings differ is not in the sources.
 */
public final class MinutesSpanFormatter {

    /** The wording: regular (durations), active (counting down while riding) or passive. */
    public enum SpanSystem {
        REGULAR,
        ACTIVE,
        PASSIVE;

        /** Whether a span of the minutes reads as now: none left. */
        public boolean isNow(long minutes) {
            return minutes <= 0;
        }

        /** The minutes in this system's words, their unit included. */
        @NonNull
        public CharSequence formatSpan(@NonNull Context context, long minutes) {
            return new MinutesSpanFormatter(this).format(context, minutes, Collections.emptySet());
        }

        /** The unit shown after a span; none, as {@link #formatSpan} words the unit with the minutes. */
        public CharSequence getSpanUnit(@NonNull Context context, long minutes) {
            return null;
        }
    }

    @NonNull
    public final SpanSystem spanSystem;

    public MinutesSpanFormatter(@NonNull SpanSystem spanSystem) {
        this.spanSystem = spanSystem;
    }

    /** The minutes in words (hours and minutes past an hour), each of the spans over the whole text. */
    @NonNull
    public SpannableStringBuilder format(@NonNull Context context, long minutes, @NonNull Collection<?> spans) {
        SpannableStringBuilder text = new SpannableStringBuilder(TimeFormats.formatDuration(context, TimeUnit.MINUTES.toMillis(minutes)));
        for (Object span : spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    @NonNull
    public SpannableStringBuilder formatMinutes(@NonNull Context context, long minutes, @NonNull Collection<?> spans) {
        return format(context, minutes, spans);
    }

    @NonNull
    public SpannableStringBuilder formatRange(@NonNull Context context, long minutes, @NonNull Collection<?> spans) {
        return format(context, minutes, spans);
    }

    @NonNull
    public SpannableStringBuilder formatEta(@NonNull Context context, long minutes, @NonNull Collection<?> spans) {
        return format(context, minutes, spans);
    }

    /** The whole minutes from start to end, both in milliseconds. */
    @NonNull
    public SpannableStringBuilder formatSpan(@NonNull Context context, long startMillis, long endMillis) {
        return format(context, TimeFormats.minutesBetween(startMillis, endMillis), Collections.emptySet());
    }

    @NonNull
    public SpannableStringBuilder formatDuration(@NonNull Context context, long startMillis, long endMillis) {
        return formatSpan(context, startMillis, endMillis);
    }

    @NonNull
    public SpannableStringBuilder formatRange(@NonNull Context context, long startMillis, long endMillis) {
        return formatSpan(context, startMillis, endMillis);
    }
}
