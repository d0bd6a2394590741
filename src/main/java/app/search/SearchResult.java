package app.search;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;

/** Something found that stands at a place on the map. */
public interface SearchResult {

    @NonNull
    LatLonE6 getLocation();
}
