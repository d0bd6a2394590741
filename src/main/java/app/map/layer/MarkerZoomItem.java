package app.map.layer;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MarkerZoomStyle;

public final class MarkerZoomItem extends MapItem<LatLonE6, MarkerZoomStyle> {

    /**
     * Fixed at construction; the three-argument constructor sets it to 0.
     */
    public final float offset;

    public MarkerZoomItem(Object tag, LatLonE6 location, MarkerDescriptors<MarkerZoomStyle> zoomStyle) {
        this(tag, location, zoomStyle, 0.0F);
    }

    public MarkerZoomItem(Object tag, LatLonE6 location, MarkerDescriptors<MarkerZoomStyle> zoomStyle, float offset) {
        super(tag, location, zoomStyle);
        this.offset = offset;
    }
}
