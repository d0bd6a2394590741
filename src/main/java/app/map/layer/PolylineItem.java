package app.map.layer;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.map.LineStyle;

public final class PolylineItem extends MapItem<Polyline, LineStyle> {

    public PolylineItem() {
        super(null, null, null);
        // Always fails; this constructor is not meant to be used.
        throw null;
    }

    /**
     * The MarkerDescriptors is raw, so the LineStyle type is not checked at compile time.
     */
    public PolylineItem(Object tag, Polyline polyline, MarkerDescriptors zoomStyle) {
        super(tag, polyline, zoomStyle);
    }
}
