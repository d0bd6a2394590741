package app.map.layer;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.ClusterStyle;

public final class ClusterMarker extends MapItem<ClusterMarker.ClusterPoint, ClusterStyle> {

    public ClusterMarker() {
        super(null, null, null);
        // Always fails; this constructor is not meant to be used.
        throw null;
    }

    /**
     * The MarkerDescriptors is raw, so the ClusterStyle type is not checked at compile time.
     */
    public ClusterMarker(Object tag, ClusterPoint location, MarkerDescriptors markerController) {
        super(tag, location, markerController);
    }

    /**
     * Cluster position plus X and Y offsets; all fields are fixed once built.
     */
    public static final class ClusterPoint {
        public final LatLonE6 location;
        public final float offsetX;
        public final float offsetY;

        public ClusterPoint(LatLonE6 location, float offsetX, float offsetY) {
            this.location = location;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
