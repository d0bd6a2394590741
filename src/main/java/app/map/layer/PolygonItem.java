package app.map.layer;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polygon;
import com.cytadex.map.ShapeStyle;

import java.util.List;

public final class PolygonItem extends MapItem<Polygon, ShapeStyle> {

    /**
     * Kept as passed, not copied; unlike polygon, it is not marked non-null.
     */
    public final List<Polygon> holes;

    public PolygonItem(Object tag, @NonNull Polygon polygon, List<Polygon> holes, @NonNull MarkerDescriptors<ShapeStyle> zoomStyle) {
        super(tag, polygon, zoomStyle);
        this.holes = holes;
    }
}
