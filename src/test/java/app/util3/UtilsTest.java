/*
 * Plain JUnit tests, run without Robolectric, for the null checks, string join and split, and
 * null-aware comparison helpers.
 */
package app.util3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cytadex.commons.utils.ApplicationBugException;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void preconditionsReturnTheValueOrThrow() {
        String value = "v";
        assertSame(value, Preconditions2.checkNotNull(value));
        assertSame(value, Preconditions2.checkNotNull(value, "value"));
        // Without a name, checkNotNull throws ApplicationBugException. With a name it throws
        // IllegalArgumentException, whose message is the name followed by " may not be null".
        assertThrows(ApplicationBugException.class, () -> Preconditions2.checkNotNull(null));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> Preconditions2.checkNotNull(null, "min"));
        assertEquals("min may not be null", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> Preconditions2.checkNotNegative(-1, "radius"));
    }

    @Test
    public void joinSkipsNullsAndSplitKeepsEmptySegments() {
        // The null between "a" and "b" is dropped, with no doubled separator.
        assertEquals("a - b", StringUtils2.join(" - ", "a", null, "b"));
        // A locale written with an empty country and variant reads back as three segments.
        String stored = StringUtils2.join(",", "en", "", "");
        assertEquals("en,,", stored);
        assertArrayEquals(new String[]{"en", "", ""}, StringUtils2.split(stored, ','));
        // joinNonEmpty drops both the empty string and the null.
        assertEquals("a, b", StringUtils2.joinNonEmpty(", ", "a", "", null, "b"));
    }

    @Test
    public void nullsCompareFirstAndEqualNullSafe() {
        // A null sorts before any value.
        assertTrue(CommonUtils2.compareNullable(null, 1) < 0);
        assertTrue(CommonUtils2.compareNullable(2, 1) > 0);
        assertTrue(CommonUtils2.equalsNullSafe(null, null));
        assertTrue(!CommonUtils2.equalsNullSafe("a", null));
    }
}
