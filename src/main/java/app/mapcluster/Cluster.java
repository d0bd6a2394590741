package app.mapcluster;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.Image;

import java.util.Set;

/**
 * Representation of a cluster of map items in a Map.
 *
 */
public final class Cluster extends MapItem2 {

    // region Fields

    /**
     * The list of child items that represent this cluster.
     */
    public final Set items;

    // endregion

    // region Constructors

    /**
     * @param center Cluster's location.
     * @param image  Cluster's image.
     * @param items  Cluster's child items.
     */
    public Cluster(@NonNull final LatLonE6 center, @NonNull final Image image, @NonNull final Set items) {
        // The cluster's count is the sum of its children's counts, so it is -1 when no child has a
        // count.
        super(center, image, null, sumCounts(items));
        this.items = items;
    }

    /**
     * Sums the non-negative counts of the given items, or returns -1 if none of them has a count.
     */
    public static int sumCounts(final Set items) {
        int sum = 0;
        boolean hasValidCount = false;
        // Negative counts are skipped. For example, counts {2, -1, 3} give 5, while {-1} or an
        // empty set give -1.
        for (final MapItem2 item : (Set<MapItem2>) items) {
            if (item.count >= 0) {
                hasValidCount = true;
                sum += item.count;
            }
        }
        return hasValidCount ? sum : -1;
    }

    // endregion
}
