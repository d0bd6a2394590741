/*
 * Checks Version.parseVersion: three numeric parts with an optional description after a dash,
 * numeric ordering, and null when a part is missing.
 */
package extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    @Test
    public void parsesAllThreePartsAndOrdersNumerically() {
        ParsedVersion beta = Version.parseVersion("1.10.0-beta");
        // Equality leaves the description out, yet it is kept for getDescription and toString.
        assertEquals(new ParsedVersion(1, 10, 0, ""), beta);
        assertEquals("beta", beta.getDescription());
        assertEquals("1.10.0-beta", beta.toString());
        // Ten beats nine as a number, where string order would rank 10 below 9.
        assertTrue(beta.compareTo(Version.parseVersion("1.9.7")) > 0);
        assertTrue(Version.VERSION_1_3_0.compareTo(Version.VERSION_1_4_0) < 0);
    }

    @Test
    public void rejectsMissingParts() {
        assertNull(Version.parseVersion("1.5"));
        assertNull(Version.parseVersion(""));
    }
}
