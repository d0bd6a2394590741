package utils;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills a string resource's placeholders ({@code %s} in turn, {@code %1$s} by position) with
 * arguments, keeping the spans (colours, icons, bold) of the arguments that are styled text.
 */
public final class SpanFormatter {

    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");

    private SpanFormatter() {
    }

    /** Arguments that are not text are written as the locale writes them. */
    @NonNull
    public static CharSequence format(@NonNull Locale locale, @NonNull String template, Object... arguments) {
        SpannableStringBuilder out = new SpannableStringBuilder(template);
        Matcher m = PLACEHOLDER.matcher(template);
        int next = 0;
        int shift = 0;
        while (m.find()) {
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object argument = index < arguments.length ? arguments[index] : null;
            CharSequence value = argument instanceof CharSequence ? (CharSequence) argument : String.format(locale, "%s", argument);
            out.replace(m.start() + shift, m.end() + shift, value);
            shift += value.length() - (m.end() - m.start());
        }
        return out;
    }

    @NonNull
    public static CharSequence format(@NonNull String template, Object... arguments) {
        return format(Locale.getDefault(), template, arguments);
    }

    /** A status title with its one value (an arrival time, say) put in its placeholder. */
    @NonNull
    public static CharSequence formatTitle(@NonNull String title, @NonNull CharSequence value) {
        return format(title, value);
    }
}
