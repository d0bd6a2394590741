/*
 * Builds a Cluster from three items with counts 2, -1 and 3, and expects a count of 5. An item's
 * -1 means no count and is skipped. A set with only uncounted items, or an empty set, sums to -1.
 */
package app.mapcluster;

import static org.junit.Assert.assertEquals;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.ResourceImage;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/** A cluster's count sums its items' counts, skipping items without one. */
public class ClusterTest {

    /**
     * The count also serves as latitude, so each item gets a distinct location.
     */
    private static MapItem2 item(int count) {
        return new MapItem2(new LatLonE6(count, 0), new ResourceImage(1), null, count) {
        };
    }

    @Test
    public void countsSumWithoutTheItemsThatHaveNone() {
        Cluster cluster = new Cluster(new LatLonE6(0, 0), new ResourceImage(2), new HashSet<>(Arrays.asList(item(2), item(-1), item(3))));
        assertEquals(5, cluster.count);
        assertEquals(-1, Cluster.sumCounts(new HashSet<>(Collections.singletonList(item(-1)))));
        assertEquals(-1, Cluster.sumCounts(new HashSet<>()));
    }
}
