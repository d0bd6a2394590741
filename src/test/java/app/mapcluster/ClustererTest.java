package app.mapcluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.PointD;
import com.cytadex.core.model.image.RemoteImageRef;
import com.cytadex.core.model.image.ResourceImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.ComponentContextWrapper;

/**
 * Items closer than the cluster size (48 px) at a zoom level join one cluster there, placed at
 * their mean and marked with their summed count; the top level keeps the items as given.
 */
@RunWith(RobolectricTestRunner.class)
public class ClustererTest {

    private static MapItem2 item(int longitudeE6, int count) {
        return new MapItem2(new LatLonE6(0, longitudeE6), new ResourceImage(1), null, count) {
        };
    }

    @Test
    public void nearItemsJoinAtLowerZooms() {
        MapItem2 a = item(0, 1);
        MapItem2 b = item(20000, 2);
        MapItem2 c = item(200000, -1);
        List<MapItem2> items = Arrays.asList(a, b, c);
        // A thousandth of a microdegree of longitude is one pixel at zoom 0, doubling per zoom: a
        // and b are 80 px apart at zoom 2 and 40 px apart at zoom 1.
        Clusterer.Projection2 projection = (location, zoom) ->
                new PointD(location.longitudeE6 * (double) (1 << zoom) / 1000.0, location.latitudeE6 * (double) (1 << zoom) / 1000.0);

        SparseArray levels = Clusterer.cluster(new ComponentContextWrapper(RuntimeEnvironment.getApplication()), items, projection, 0, 3,
                new RemoteImageRef("cluster", null));

        assertSame(items, levels.get(3));
        assertEquals(3, ((Collection) levels.get(2)).size());
        for (int zoom = 1; zoom >= 0; zoom--) {
            List<Object> level = new ArrayList<>((Collection<?>) levels.get(zoom));
            assertEquals(2, level.size());
            assertTrue(level.contains(c));
            level.remove(c);
            Cluster cluster = (Cluster) level.get(0);
            assertEquals(2, cluster.items.size());
            assertTrue(cluster.items.containsAll(Arrays.asList(a, b)));
            assertEquals(new LatLonE6(0, 10000), cluster.location);
            assertEquals(3, cluster.count);
            assertArrayEquals(new String[]{"3"}, cluster.image.getParams());
        }
    }
}
