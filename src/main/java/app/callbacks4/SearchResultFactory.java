package app.callbacks4;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.search.SearchAction;
import com.cytadex.transit.LocationDescriptor;
import com.telmezo.cytadex.protocol.search.MVSearchResponseItem;
import com.telmezo.cytadex.protocol.tripplanner.MVLocationSourceType;

import java.util.ArrayList;
import java.util.List;

import app.request.AppDeepLinkConverter;
import listitems.ExtraListItem;

/** Builds the search row that shows a location. */
public final class SearchResultFactory {

    private SearchResultFactory() {
    }

    /**
     * The row of providerId for the descriptor found for query: its id is the descriptor's key, it
     * shows the descriptor's image, title and subtitle, with the given accessory action and
     * distance in meters (-1 when unknown).
     */
    @NonNull
    public static SearchRequest create(@NonNull String providerId, String query, @NonNull LocationDescriptor descriptor,
                                       SearchAction action, int distance) {
        SearchRequest row = new SearchRequest(providerId, descriptor.getKey(), descriptor.type.name(), descriptor.image,
                descriptor.getTitle(), subtitles(descriptor), action, distance);
        row.query = query;
        return row;
    }

    /** The place a search server's result names, as found outside the app, under the result's subtitle. */
    @NonNull
    public static LocationDescriptor toLocationDescriptor(@NonNull MVSearchResponseItem item) {
        LocationDescriptor descriptor = AppDeepLinkConverter.decodeLocationDescriptor(item.location, MVLocationSourceType.ExternalRequest);
        descriptor.subtitle = item.subtitle;
        return descriptor;
    }

    /** The subtitle items (images or texts) when given, else the plain subtitle. */
    public static List<ExtraListItem> subtitles(@NonNull LocationDescriptor descriptor) {
        List<?> items = descriptor.subtitleItems;
        if (items != null && !items.isEmpty()) {
            List<ExtraListItem> result = new ArrayList<>(items.size());
            for (Object item : items) {
                result.add(item instanceof Image ? new ExtraListItem((Image) item, null) : new ExtraListItem(String.valueOf(item), null));
            }
            return result;
        }
        if (descriptor.subtitle == null || descriptor.subtitle.isEmpty()) {
            return null;
        }
        List<ExtraListItem> result = new ArrayList<>(1);
        result.add(new ExtraListItem(descriptor.subtitle, null));
        return result;
    }
}
