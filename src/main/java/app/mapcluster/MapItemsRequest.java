/*
 * Base for requests that fetch an MVMapItemsFile and turn it into one CategoryLayer per category,
 * with subclasses building each item through createItem. readResponse lets the superclass read the
 * body first, then stores the refresh interval from a response header. convertResponse walks the
 * categories, fills in default zoom bounds, converts the category images and skips categories that
 * have no items.
 */
package app.mapcluster;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.image.ImageUtils;
import com.cytadex.image.model.ImageRefWithPartialParams;
import com.telmezo.cytadex.protocol.mapitems.MVCategory;
import com.telmezo.cytadex.protocol.mapitems.MVCategoryItem;
import com.telmezo.cytadex.protocol.mapitems.MVMapItemsFile;

import app.request.AppDeepLinkConverter;
import app.request.ImageRequest;
import app.request.MapLayerTag;

import app.mapitems.MetadataMapItem;

import collections.CollectionUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TBase;

/**
 * Request for the map items displayed on the map by a certain source.
 * <p>
 * The refresh interval is passed as a header, see {@link #readResponse} for details.
 *
 */
public abstract class MapItemsRequest<RS extends MapItemsRequest<RS, MI>, MI extends MapItem2> extends MapLayerTag {
    /**
     * Milliseconds taken from the x-amz-meta-x-refresh-after header: 0 before any response, -1
     * when the header is absent.
     */
    public long refreshAfter;

    public MapItemsRequest() {
        // Declares MVMapItemsFile as the Thrift type, which the cast in convertResponse relies on.
        super(MVMapItemsFile.class);
        this.refreshAfter = 0L;
    }

    /**
     * Returning null drops that item from its layer rather than failing the response.
     */
    public abstract MetadataMapItem createItem(@NonNull LatLonE6 location, @NonNull ImageRefWithPartialParams mapImageRef, ImageRefWithPartialParams selectedImageRef, @NonNull MVCategory category, @NonNull MVCategoryItem thriftItem);

    @Override
    public final void readResponse(final ImageRequest apiRequest, final HttpURLConnection urlConnection, final BufferedInputStream inputStream) throws IOException, BadResponseException, ServerException {
        super.readResponse(apiRequest, urlConnection, inputStream);
        final String headerValue = urlConnection.getHeaderField("x-amz-meta-x-refresh-after");
        // Header is in seconds, so "300" gives 300000; a non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        this.refreshAfter = (headerValue == null) ? -1L : TimeUnit.SECONDS.toMillis(Long.parseLong(headerValue));
    }

    @Override
    public final Object convertResponse(final TBase tBase) throws BadResponseException {
        final MVMapItemsFile data = (MVMapItemsFile) tBase;
        final List<MVCategory> categoryList = data.categories;
        if (CollectionUtils.isEmpty(categoryList)) {
            // A null or empty category list yields an empty list instead of an error.
            return Collections.emptyList();
        }
        final ArrayList categoryLayers = new ArrayList(categoryList.size());
        for (final MVCategory category : categoryList) {
            final int minZoom = category.isSetMinZoom() ? category.minZoom : 0;
            // Unset bounds default to 0 and 256, so such a category spans that whole zoom range.
            final int maxZoom = category.isSetMaxZoom() ? category.maxZoom : 256;
            final ImageRefWithPartialParams clusteringImage = ImageUtils.toImageRef(category.clusteringImage);
            final ImageRefWithPartialParams mapImage = ImageUtils.toImageRef(category.mapImage);
            // Only the selected image is optional and stays null when unset; the clustering and
            // map images are converted without a set check.
            final ImageRefWithPartialParams selectedMapImage = category.isSetSelectedMapImage() ? ImageUtils.toImageRef(category.selectedMapImage) : null;
            final List<MVCategoryItem> items = category.items;
            // A category without items produces no layer, even though its images were already
            // converted above.
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            final ArrayList mapItems = new ArrayList(items.size());
            for (final MVCategoryItem item : items) {
                // All items of a category share the same map and selected image references; only
                // location and item data differ.
                final MetadataMapItem mapItem = this.createItem(AppDeepLinkConverter.toLatLonE6(item.location), mapImage, selectedMapImage, category, item);
                if (mapItem != null) {
                    mapItems.add(mapItem);
                }
            }
            // The layer carries clusteringImage for drawing clusters; mapItems may be empty if
            // createItem returned null for every item.
            final CategoryLayer cl = new CategoryLayer(mapItems, clusteringImage, minZoom, maxZoom);
            categoryLayers.add(cl);
        }
        return categoryLayers;
    }
}
