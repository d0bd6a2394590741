package app.mapcluster;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.Image;

import app.util3.Preconditions2;

import image.serialization.ImageProvider;

import app.search.SearchResult;

/**
 * Base class of the items displayed on the map, including clusters.
 */
public abstract class MapItem2 implements SearchResult, ImageProvider {

    @NonNull
    public final LatLonE6 location;

    @NonNull
    public final Image image;

    /** Image used when the marker is selected. */
    public final Image selectedImage;

    /** The count of the item. -1 means no count. */
    public final int count;

    public MapItem2(@NonNull final LatLonE6 location,
                    @NonNull final Image image,
                    final Image selectedImage,
                    final int count) {
        // Location and image are checked here, so the getters return them without further checks.
        // selectedImage may be null.
        Preconditions2.checkNotNullWithMessage(location, "location");
        this.location = location;
        Preconditions2.checkNotNullWithMessage(image, "image");
        this.image = image;
        this.selectedImage = selectedImage;
        // -1 means no count; Cluster.sumCounts ignores any negative value.
        this.count = count;
    }

    @NonNull
    @Override
    public final LatLonE6 getLocation() {
        return location;
    }

    @NonNull
    @Override
    public final Image getImage() {
        return image;
    }
}
