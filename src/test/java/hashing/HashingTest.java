/*
 * Checks that HashCodeBuilder and HashUtils give equal hashes for equal input, including null and
 * arrays compared by content, and that the order of combined values changes the result.
 */
package hashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class HashingTest {

    /**
     * Chains one append per argument; total holds the running hash.
     */
    private static int hash(Object a, boolean b, long c, int[] d) {
        return new HashCodeBuilder().append(a).appendBoolean(b).append(c).append(d).total;
    }

    @Test
    public void equalValuesHashAlikeAndOrderCounts() {
        assertEquals(hash("x", true, 5L, new int[]{1, 2}), hash("x", true, 5L, new int[]{1, 2}));
        assertNotEquals(hash("x", true, 5L, new int[]{1, 2}), hash("x", false, 5L, new int[]{1, 2}));
        assertNotEquals(new HashCodeBuilder().append(1).append(2).total, new HashCodeBuilder().append(2).append(1).total);
        assertEquals(hash(null, true, 0L, null), hash(null, true, 0L, null));
    }

    @Test
    public void hashUtilsCombinesInOrderAndNullIsZero() {
        assertEquals(0, HashUtils.hashOf(null));
        // The varargs form and the first-plus-array form of combineHashes give the same value as
        // combine.
        assertEquals(HashUtils.combine(1, 2, 3), HashUtils.combineHashes(1, 2, 3));
        assertEquals(HashUtils.combine(1, 2, 3), HashUtils.combineHashes(1, new int[]{2, 3}));
        assertNotEquals(HashUtils.combine(1, 2), HashUtils.combine(2, 1));
    }

    @Test
    public void equalCharArraysHashAlike() {
        // Two separate arrays with the same chars hash alike, so arrays are hashed by content.
        assertEquals(new HashCodeBuilder().append(new char[]{'a', 'b'}).total, new HashCodeBuilder().append(new char[]{'a', 'b'}).total);
    }
}
