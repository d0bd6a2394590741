/*
 * Formats a collection as one CSV line, writing each element's String.valueOf text and quoting it
 * when needed; toCsvString returns that line as a string.
 */
package app.util3;

import androidx.annotation.NonNull;

import collections.CollectionUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;

public final class CsvUtils {
    public static void writeCsv(@NonNull Writer output, final Collection<?> collection) throws IOException {
        // When CollectionUtils.isEmpty reports the collection empty, nothing is written, not even
        // the line separator.
        if (CollectionUtils.isEmpty(collection)) {
            return;
        }

        for (Object item : collection) {
            // A null item becomes an empty field: for ["a", "b,c", null] the output is a,"b,c",,
            // followed by the line separator.
            if (item != null) {
                String itemValue = String.valueOf(item);
                // Fields containing a comma, a quote or a line break are quoted, with inner quotes doubled
                boolean needQuote = false;
                for (int i = 0; i < itemValue.length(); i++) {
                    final char c = itemValue.charAt(i);
                    if (c == ',' || c == '"' || c == '\n' || c == '\r') {
                        needQuote = true;
                        break;
                    }
                }

                if (!needQuote) {
                    output.write(itemValue);
                } else {
                    final int length = itemValue.length();
                    output.append('"');
                    for (int i = 0; i < length; i++) {
                        final char c = itemValue.charAt(i);
                        // Inner quotes are doubled, so say "hi" is written as "say ""hi""".
                        if (c == '"') {
                            output.append('"');
                        }
                        output.append(c);
                    }
                    output.append('"');
                }
            }

            // Every item is followed by a comma, including the last.
            output.append(',');
        }
        output.append(StringUtils2.LINE_SEPARATOR);
    }

    @NonNull
    public static String toCsvString(final Collection<?> collection) {
        final StringWriter writer = new StringWriter();
        // StringWriter raises no IOException of its own; any exception is ignored and whatever was
        // written so far is returned.
        try {
            writeCsv(writer, collection);
        } catch (Exception ignored) {
        }
        return writer.toString();
    }
}
