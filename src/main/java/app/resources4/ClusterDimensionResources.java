package app.resources4;

import com.cytadex.app.R;

/**
 * Dimension resource ids of the map's item clustering, copied from R.
 */
public final class ClusterDimensionResources {
    /** How close, in pixels at a zoom level, two items on the map must be to join one cluster. */
    public static int cluster_size = R.dimen.cluster_size;
}
