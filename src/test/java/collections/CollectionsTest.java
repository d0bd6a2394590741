/*
 * Checks list helpers and a multimap of keys to value collections on small literal inputs.
 * ListTransformer.transform filters before it converts and lets a converter's checked exception
 * reach the caller, join with a null separator is expected to give commas, and first returns null
 * for an empty list. The CollectionHashMap tests remove values directly and through PairIterator,
 * and expect a key with no values left to disappear from keySet and get.
 */
package collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cytadex.commons.utils.collections.CollectionHashMap;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import app.util3.ImmutablePair;

public class CollectionsTest {

    @Test
    public void transformKeepsOrderFiltersAndPassesConverterErrors() {
        // Worked example: of 1, 2, 3 and 4 only 2 and 4 pass the even filter, and they come out
        // converted in input order as "2" and "4".
        assertEquals(Arrays.asList("2", "4"), ListTransformer.transform(Arrays.asList(1, 2, 3, 4), i -> i % 2 == 0, String::valueOf));
        assertEquals("1,2", ListTransformer.join(Arrays.asList(1, 2), null, String::valueOf));
        assertThrows(IOException.class, () -> ListTransformer.transform(Collections.singletonList(1), null, i -> {
            throw new IOException("bad");
        }));
        assertNull(CollectionUtils.first(Collections.emptyList()));
        assertEquals(Integer.valueOf(7), CollectionUtils.first(Arrays.asList(7, 8)));
    }

    @Test
    public void collectionHashMapDropsEmptyKeysAndCountsAllValues() {
        CollectionHashMap.HashSetHashMap<String, Integer> map = new CollectionHashMap.HashSetHashMap<>();
        map.addValue("a", 1);
        map.addValue("a", 2);
        map.addValue("b", 3);
        assertEquals(3, map.totalSize());
        map.removeValue("b", 3);
        assertEquals(Collections.singleton("a"), map.keySet());

        // PairIterator is an inner class, so it is created on the map instance; removing every
        // pair it yields must leave the map empty.
        for (Iterator<ImmutablePair<String, Integer>> it = map.new PairIterator(); it.hasNext(); ) {
            it.next();
            it.remove();
        }
        assertEquals(0, map.size());
    }

    @Test
    public void pairIteratorRemovesTheLastValueOfAKeyAfterHasNext() {
        CollectionHashMap.ArrayListHashMap<String, Integer> map = new CollectionHashMap.ArrayListHashMap<>();
        map.addValue("a", 1);
        map.addValue("b", 2);
        Iterator<ImmutablePair<String, Integer>> it = map.new PairIterator();
        String first = it.next().first;
        // hasNext is called between next and remove, and remove must still drop the pair next
        // returned, here the only value of key "a" or "b", so totalSize falls from 2 to 1 and that
        // key is gone.
        assertTrue(it.hasNext());
        it.remove();
        assertEquals(1, map.totalSize());
        assertNull(map.get(first));
    }
}
