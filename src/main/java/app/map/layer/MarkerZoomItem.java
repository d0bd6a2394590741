package app.map.layer;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MarkerZoomStyle;

public final class MarkerZoomItem extends MapItem<LatLonE6, MarkerZoomStyle> {

    /**
     * Fixed at construction; the three-argument constructor sets it to 0.
     */
    public final float offset;

    public MarkerZoomItem(Object tag, LatLonE6 location, MarkerDescriptors<MarkerZoomStyle> view) {
        this(tag, location, view, 0.0F);
    }

    public MarkerZoomItem(Object tag, LatLonE6 location, MarkerDescriptors<MarkerZoomStyle> view, float offset) {
        super(tag, location, view);
        this.offset = offset;
    }
}
