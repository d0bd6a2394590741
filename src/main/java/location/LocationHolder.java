package location;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;

/**
 * Something placed at a location.
 */
public interface LocationHolder {

    @NonNull
    LatLonE6 getLocation();
}
