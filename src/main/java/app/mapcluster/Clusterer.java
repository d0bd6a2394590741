package app.mapcluster;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.resources4.ClusterDimensionResources;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.PointD;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.PersistentImageRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.context.ComponentContextWrapper;

/**
 * Distance based clustering of map items over a range of zoom levels.
 *
 */
public final class Clusterer {
    /**
     * Maps {@link LatLonE6} to their world point coordinates at a given zoom level.
     */
    public interface Projection2 {
        PointD project(@NonNull LatLonE6 location, int zoom);
    }

    /**
     * Cluster a set of {@link MapItem2}s.
     *
     * @param context         {@link Context}.
     * @param nonClusterItems Items to cluster.
     * @param projection      Maps {@link LatLonE6} to their world point coordinates.
     * @param minZoom         Low zoom value for the clustering range (inclusive).
     * @param maxZoom         High zoom value for the clustering range (exclusive).
     * @return Clustered items. Each level of the zoom range is matched to its corresponding set of clustered items.
     */
    public static SparseArray cluster(@NonNull final ComponentContextWrapper context, @NonNull final Collection nonClusterItems, @NonNull final Projection2 projection, final int minZoom, final int maxZoom, final PersistentImageRef imageRef) {
        // Cluster radius in pixels, measured in the projected world coordinates of each zoom.
        final int clusterSize = context.getResources().getDimensionPixelSize(ClusterDimensionResources.cluster_size);
        final SparseArray levels = new SparseArray();

        // Add the last level as is.
        Collection currentLevelItems = nonClusterItems;
        // The maxZoom level holds the input collection itself, unclustered.
        levels.put(maxZoom, currentLevelItems);

        // Build down to the minimum zoom levels.
        for (int z = maxZoom - 1; z >= minZoom; z--) {

            // Pre-project all points.
            final Map<MapItem2, PointD> itemToPoint = new HashMap<>();
            // Items of zoom z+1 are projected at zoom z, so clusters built on higher levels are
            // merged again into larger clusters on lower ones.
            for (MapItem2 clusterItem : (Collection<MapItem2>) currentLevelItems) {
                itemToPoint.put(clusterItem, projection.project(clusterItem.location, z));
            }

            // This list contains all the clusters that will be built for this zoom level
            final Set processed = new HashSet<>();
            final List newClusters = new ArrayList<>();
            final Map<MapItem2, Double> itemToDistance = new HashMap<>();
            final Map itemToCluster = new HashMap();

            for (final MapItem2 curClusterItem : (Collection<MapItem2>) currentLevelItems) {
                if (processed.contains(curClusterItem)) continue;
                final PointD curPoint = itemToPoint.get(curClusterItem);
                // Compared with squared distances to avoid a square root. For example, clusterSize
                // 40 gives 1600.
                final double maxDist = clusterSize * clusterSize;
                final List<MapItem2> clusterItems = new ArrayList<>();

                // Scans every item, so each level costs O(n²). The seed item is at distance 0, so
                // the list is never empty.
                for (final MapItem2 item : (Collection<MapItem2>) currentLevelItems) {
                    final PointD point = itemToPoint.get(item);
                    final double dist = ((point.x - curPoint.x) * (point.x - curPoint.x)) + ((point.y - curPoint.y) * (point.y - curPoint.y));
                    if (dist <= maxDist) clusterItems.add(item);
                }

                // Only the seed is in range. Its distance is recorded as 0, so no later cluster
                // can take it away.
                if (clusterItems.size() == 1) {
                    newClusters.add(Collections.singleton(curClusterItem));
                    processed.add(curClusterItem);
                    itemToDistance.put(curClusterItem, 0D);
                    continue;
                }

                final Set set = new HashSet();
                newClusters.add(set);

                for (final MapItem2 item : clusterItems) {
                    final Double existDist = itemToDistance.get(item);
                    final PointD point = itemToPoint.get(item);
                    final double dist = ((curPoint.x - point.x) * (curPoint.x - point.x)) + ((curPoint.y - point.y) * (curPoint.y - point.y));
                    if (existDist != null) {
                        // Item already belongs to another cluster. Check if it's closer to this cluster.
                        if (existDist <= dist) {
                            continue;
                        }
                        // Move item to the closer cluster.
                        Set belongsTo = (Set) itemToCluster.get(item);
                        belongsTo.remove(item);
                    }
                    // An item moves only when strictly closer; on a tie it stays in the earlier
                    // cluster.
                    itemToDistance.put(item, dist);
                    set.add(item);
                    itemToCluster.put(item, set);
                }

                // Items in range but left in a closer cluster were already processed, so no item
                // seeds a second cluster.
                processed.addAll(set);
            }

            final List tempClusters = new ArrayList(newClusters.size());
            currentLevelItems = tempClusters;

            for (Set cluster : (List<Set>) newClusters) {
                // Earlier clusters can lose items to closer seeds, leaving them empty or with one
                // item.
                if (cluster.isEmpty()) continue;
                if (cluster.size() == 1) {
                    // A lone item is passed on as itself, not wrapped in a Cluster.
                    tempClusters.addAll(cluster);
                    continue;
                }
                // Long sums keep E6 coordinates of many items from overflowing int. The center is
                // the plain mean of the coordinates.
                long sumLat = 0L;
                long sumLon = 0L;
                for (MapItem2 item : (Set<MapItem2>) cluster) {
                    sumLat += item.location.latitudeE6;
                    sumLon += item.location.longitudeE6;
                }
                final LatLonE6 center = new LatLonE6((int) (sumLat / cluster.size()), (int) (sumLon / cluster.size()));
                int sumUrgentCount = Cluster.sumCounts(cluster);

                final String markerText;
                if (sumUrgentCount < 0) {
                    // No child has a count, so the marker shows no number.
                    markerText = "";
                } else {
                    // Shown counts are capped at two digits. For example, 150 shows as "99".
                    sumUrgentCount = Math.min(99, sumUrgentCount);
                    markerText = "" + sumUrgentCount;
                }

                final Image clusterImage = imageRef.buildWithTags(new String[]{markerText});
                tempClusters.add(new Cluster(center, clusterImage, cluster));
            }

            // tempClusters is the same list, filled above, and is the input for the next lower
            // zoom.
            levels.put(z, currentLevelItems);
        }

        return levels;
    }
}
