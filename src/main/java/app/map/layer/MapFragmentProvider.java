package app.map.layer;

import androidx.annotation.NonNull;

import com.cytadex.map.MapFragment;
import com.cytadex.map.MapStyle;

public interface MapFragmentProvider {

    @NonNull
    MapFragment getMapFragment();

    /**
     * Returns no style unless an implementer overrides it.
     */
    default MapStyle getStyle() {
        return null;
    }
}
