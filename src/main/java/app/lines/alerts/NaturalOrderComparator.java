/*
 * Orders strings such as line names by splitting each into a leading number, the non-digit text
 * after it, and the digits right after that text. The parts are compared in that order, and the
 * text is compared ignoring case. Each string is parsed once and its Split kept in a map, so
 * repeated comparisons during a sort reuse the result.
 */
package app.lines.alerts;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.HashMap;

import app.util3.CommonUtils2;

public final class NaturalOrderComparator implements Comparator {

    /**
     * Maps each input string to its parsed Split. This class never removes entries, so the map
     * grows with every distinct string compared.
     */
    @NonNull
    public final HashMap cache;

    public static final class Split implements Comparable {

        public final long leadingNumber;
        @NonNull
        public final String text;
        public final long trailingNumber;

        public Split(long leadingNumber, long trailingNumber, String text) {
            this.leadingNumber = leadingNumber;
            this.text = text;
            this.trailingNumber = trailingNumber;
        }

        /**
         * Same ordering as compare below: leading number, then text ignoring case, then trailing
         * number.
         */
        @Override
        public final int compareTo(Object obj) {
            Split s = (Split) obj;
            int compare1 = CommonUtils2.compareLongs(leadingNumber, s.leadingNumber);
            if (compare1 != 0) {
                return compare1;
            }
            int compare2 = text.compareToIgnoreCase(s.text);
            if (compare2 != 0) {
                return compare2;
            }
            return CommonUtils2.compareLongs(trailingNumber, s.trailingNumber);
        }

        @Override
        @NonNull
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Split[").append(leadingNumber).append(",").append(text).append(",");
            sb.append(trailingNumber);
            sb.append("]");
            return sb.toString();
        }
    }

    public NaturalOrderComparator(int initialCapacity) {
        cache = new HashMap(initialCapacity);
    }

    /**
     * Returns the run of digits starting at index, or "" when the character there is not a digit
     * or index is at the end. For example, index 0 of "42X" gives "42".
     */
    @NonNull
    public static String readDigits(int index, @NonNull String value) {
        int length = value.length();
        int nextDigitIndex = index;
        int digitsEndIndex = nextDigitIndex;
        while (nextDigitIndex < length && Character.isDigit(value.charAt(nextDigitIndex))) {
            nextDigitIndex++;
            digitsEndIndex++;
        }
        return index == digitsEndIndex ? "" : value.substring(index, digitsEndIndex);
    }

    // Splits a value into leading digits, following non-digit text and the digits after that text
    @NonNull
    public final Split split(@NonNull String value) {
        Split split = (Split) cache.get(value);
        if (split == null) {
            String leadingDigits = readDigits(0, value);
            // The text starts right after the leading digits, or at 0 when there are none.
            int textStart = leadingDigits.length() + 0;
            int valueLength = value.length();
            int nextCharIndex = textStart;
            int textEndIndex = nextCharIndex;
            while (nextCharIndex < valueLength && !Character.isDigit(value.charAt(nextCharIndex))) {
                nextCharIndex++;
                textEndIndex++;
            }
            String text = textStart == textEndIndex ? "" : value.substring(textStart, textEndIndex);
            // Only the digits directly after the text are read; anything later is ignored. "1A2B"
            // and "1A2C" both give trailing 2, so they compare equal.
            String trailingDigits = readDigits(text.length() + textStart, value);
            // With no leading digits, the leading number is Long.MAX_VALUE, so "Bus" sorts after
            // "12A". With no trailing digits, it is Long.MIN_VALUE, so "12A" sorts before "12A3".
            // A digit run too long for a long makes parseLong throw NumberFormatException.
            split = new Split(leadingDigits.isEmpty() ? Long.MAX_VALUE : Long.parseLong(leadingDigits), trailingDigits.isEmpty() ? Long.MIN_VALUE : Long.parseLong(trailingDigits), text);
            cache.put(value, split);
        }
        return split;
    }

    /**
     * Both arguments must be Strings. "10A" and "9B" order as 9 before 10 by leading number,
     * unlike plain string order.
     */
    @Override
    public final int compare(@NonNull Object obj, @NonNull Object obj2) {
        String first = (String) obj;
        String second = (String) obj2;
        Split split = split(first);
        Split split2 = split(second);
        int compare = CommonUtils2.compareLongs(split.leadingNumber, split2.leadingNumber);
        if (compare != 0) {
            return compare;
        }
        int compare2 = split.text.compareToIgnoreCase(split2.text);
        return compare2 != 0 ? compare2 : CommonUtils2.compareLongs(split.trailingNumber, split2.trailingNumber);
    }
}
