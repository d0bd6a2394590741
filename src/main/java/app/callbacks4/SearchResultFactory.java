package app.callbacks4;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.search.SearchAction;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.List;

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

    /** The subtitle items (images or texts) when given, else the plain subtitle. */
    private static List<ExtraListItem> subtitles(@NonNull LocationDescriptor descriptor) {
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
