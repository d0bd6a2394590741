package app.mapcluster;

import com.cytadex.image.model.ImageRef;
import com.cytadex.image.model.ImageRefWithPartialParams;

import java.util.ArrayList;

/**
 * Holds all the required data for displaying category CytadexMapItems in a Map. It also holds the neccesary data for the clustering of those items.
 *
 */
public final class CategoryLayer<T extends MapItem2> {

    // region Fields

    /**
     * The {@link MapItem2}s to be displayed in the map.
     */
    public final ArrayList items;

    /**
     * The image to be used when clustering the map items.
     */
    public final ImageRef imageRef;

    /**
     * The minimum zoom level of this layer.
     */
    public final int minZoom;

    /**
     * The maximum zoom level of this layer.
     */
    public final int maxZoom;

    // endregion

    // region Constructors

    public CategoryLayer(final ArrayList items, final ImageRefWithPartialParams imageRef, final int minZoom, final int maxZoom) {
        this.items = items;
        // Used at clustering time: toImage is called with the marker text of each cluster.
        this.imageRef = imageRef;
        // MapItemsRequest sets 0 and 256 here when the server leaves the zoom bounds unset.
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    // endregion
}
