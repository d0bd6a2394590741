/*
 * Supplies the map fragment a holder works with, plus an optional recenter controller that
 * defaults to null.
 */
package app.map.layer;

import androidx.annotation.NonNull;

import com.cytadex.map.MapFragment;
import com.cytadex.map.RecenterController;

public interface MapFragmentProvider {

    @NonNull
    MapFragment getMapFragment();

    default RecenterController getRecenterController() {
        return null;
    }
}
