/*
 * A marker layer of zoom-styled items whose markers' positions can also be read and moved.
 */
package app.map.layer;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;

public interface MarkerLocationLayer extends MarkerLayer<MarkerZoomItem> {

    @NonNull
    LatLonE6 getLocation(@NonNull Object marker);

    void setLocation(@NonNull Object marker, @NonNull LatLonE6 point);
}
