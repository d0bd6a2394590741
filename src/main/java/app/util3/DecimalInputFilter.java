/*
 * Accepts an edit only when the text it would produce, rebuilt in the shared builder, is digits
 * optionally followed by a dot and up to two digits.
 */
package app.util3;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {
    @NonNull
    public static final Pattern DECIMAL_PATTERN = Pattern.compile("\\d+(\\.(\\d{0,2}))?");

    @NonNull
    public final StringBuilder builder = new StringBuilder();

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final StringBuilder builder = this.builder;
        builder.setLength(0);

        if (dest != null) {
            builder.append(dest);
        }

        if (source != null) {
            builder.replace(dstart, dend, source.toString());
        }

        final Matcher matcher = DECIMAL_PATTERN.matcher(builder);

        // null keeps the edit and "" discards the inserted text: "1.2" plus "5" gives "1.25",
        // kept; then "7" gives "1.257", dropped.
        return matcher.matches() ? null : "";
    }
}
