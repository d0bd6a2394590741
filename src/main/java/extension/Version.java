/*
 * Models versions as major, minor and patch numbers plus an optional description. parseVersion
 * turns text into a ParsedVersion. Comparison, equality and hashing use only the three numbers, so
 * "1.4.0-alpha" and "1.4.0" are equal and sort the same.
 */
package extension;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Version implements Comparable
{
    public static final ParsedVersion VERSION_1_3_0;
    public static final ParsedVersion VERSION_1_4_0;
    public static final Pattern VERSION_PATTERN;
    
    static {
        new ParsedVersion(1, 0, 0, "");
        new ParsedVersion(1, 1, 0, "");
        new ParsedVersion(1, 2, 0, "");
        VERSION_1_3_0 = new ParsedVersion(1, 3, 0, "");
        VERSION_1_4_0 = new ParsedVersion(1, 4, 0, "");
        new ParsedVersion(1, 5, 0, "");
        VERSION_PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");
    }
    
    /**
     * Packs the numbers into major·2^64 + minor·2^32 + patch, so order goes by major, then minor,
     * then patch; e.g. 1.4.0 gives 2^64 + 4·2^32. Any int parsed from digits is non-negative and
     * below 2^32, so the fields never overlap.
     */
    public static BigInteger toComparableInteger(final Version version) {
        return BigInteger.valueOf(version.getMajor()).shiftLeft(32).or(BigInteger.valueOf(version.getMinor())).shiftLeft(32).or(BigInteger.valueOf(version.getPatch()));
    }
    
    /**
     * Null or empty input, or text that doesn't match the pattern, gives null; "1.4.0-beta" gives
     * (1, 4, 0, "beta"). A digit run too large for an int throws NumberFormatException.
     */
    public static ParsedVersion parseVersion(final String input) {
        if (!TextUtils.isEmpty(input)) {
            final Matcher matcher = Version.VERSION_PATTERN.matcher(input);
            if (matcher.matches()) {
                return new ParsedVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), (matcher.group(4) != null) ? matcher.group(4) : "");
            }
        }
        return null;
    }
    
    /**
     * A non-Version argument throws ClassCastException; the description plays no part in the
     * order.
     */
    @Override
    public final int compareTo(final Object o) {
        final Version version = (Version)o;
        return toComparableInteger(this).compareTo(toComparableInteger(version));
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Version) {
            final Version version = (Version)o;
            if (Integer.valueOf(this.getMajor()).equals(version.getMajor()) && Integer.valueOf(this.getMinor()).equals(version.getMinor()) && Integer.valueOf(this.getPatch()).equals(version.getPatch())) {
                return true;
            }
        }
        return false;
    }
    
    public abstract String getDescription();
    
    public abstract int getMajor();
    
    public abstract int getMinor();
    
    public abstract int getPatch();
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.getMajor(), this.getMinor(), this.getPatch());
    }
    
    /**
     * Adds "-description" only when the description is non-empty, so printing a parsed
     * "1.4.0-beta" gives back "1.4.0-beta".
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(this.getMajor() + "." + this.getMinor() + "." + this.getPatch());
        if (!TextUtils.isEmpty(this.getDescription())) {
            sb.append("-" + this.getDescription());
        }
        return sb.toString();
    }
}
