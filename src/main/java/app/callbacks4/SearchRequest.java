package app.callbacks4;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.search.SearchAction;

import java.util.Collections;
import java.util.List;

import listitems.ExtraListItem;

/**
 * One row of the location search: which provider made it, its id within that provider, what it
 * shows and the action of its accessory. Picking it asks the provider named by providerId to
 * resolve the id into a location.
 */
public final class SearchRequest {
    @NonNull
    public final String providerId;
    @NonNull
    public final String id;
    public final String type;
    public final Image image;
    public final CharSequence title;
    public final List<ExtraListItem> subtitles;
    public final SearchAction action;
    /** Meters from the search center; 0 or less when unknown. */
    public final int distance;
    /** The query the row was found for, when its provider records it. */
    public String query;

    public SearchRequest(@NonNull String providerId, @NonNull String id, String type, Image image, CharSequence title,
                         List<ExtraListItem> subtitles, SearchAction action, int distance) {
        this.providerId = providerId;
        this.id = id;
        this.type = type;
        this.image = image;
        this.title = title;
        this.subtitles = subtitles;
        this.action = action;
        this.distance = distance;
    }

    /** A single text subtitle; null gives none. */
    public SearchRequest(@NonNull String providerId, @NonNull String id, String type, Image image, CharSequence title,
                         CharSequence subtitle, SearchAction action, int distance) {
        this(providerId, id, type, image, title,
                subtitle == null ? null : Collections.singletonList(new ExtraListItem(subtitle, null)), action, distance);
    }
}
