/*
 * Stand-in for the map renderer: a map SDK and its tiles (a map service) are not rebuilt here. It
 * keeps the camera (centre, zoom, padding), the markers and lines of its layers as data, and draws
 * them on a plain ground in a Web Mercator projection; each marker is drawn with the style its
 * descriptors give for the current zoom. No tiles, gestures or animations.
 */
package com.cytadex.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.map.layer.MapItem;
import app.map.layer.MarkerDescriptors;
import app.map.layer.MarkerLayer;
import app.map.layer.MarkerLocationLayer;
import app.map.layer.MarkerZoomItem;
import app.map.layer.PolylineItem;

public class PlainMapView extends View {

    /** Tile size in density-independent pixels; a zoom step doubles the scale. */
    public static final float TILE_SIZE_DP = 256.0F;
    public static final float MIN_ZOOM = 2.0F;
    public static final float MAX_ZOOM = 21.0F;

    @NonNull
    public LatLonE6 center = new LatLonE6(0, 0);
    public float zoom = MIN_ZOOM;
    @NonNull
    public final Rect padding = new Rect();

    @NonNull
    public final MarkerItemLayer markers = new MarkerItemLayer();
    @NonNull
    public final ItemLayer<PolylineItem> lines = new ItemLayer<>();

    /** A screen's own line and marker layers by id, drawn over the base layers in id order. */
    @NonNull
    public final SparseArray<ItemLayer<PolylineItem>> lineLayers = new SparseArray<>();
    @NonNull
    public final SparseArray<MarkerItemLayer> markerLayers = new SparseArray<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlainMapView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0xFFE8EAE3);
    }

    /**
     * The style a marker is drawn with at the given zoom: none outside [minZoom, maxZoom) (zoom in
     * hundredths); without zoom styles the default style; else the style of the highest zoom level
     * at or below the zoom, none below the first one.
     */
    @Nullable
    public static <S extends com.cytadex.map.MapLayerStyle> S styleAt(@Nullable MarkerDescriptors<S> descriptors, float zoom) {
        if (descriptors == null) {
            return null;
        }
        int level = Math.round(zoom * 100.0F);
        if (level < descriptors.minZoom || level >= descriptors.maxZoom) {
            return null;
        }
        SparseArray<S> zoomStyles = descriptors.zoomStyles;
        if (zoomStyles == null) {
            return descriptors.defaultStyle;
        }
        S style = null;
        for (int i = 0; i < zoomStyles.size() && zoomStyles.keyAt(i) <= level; i++) {
            style = zoomStyles.valueAt(i);
        }
        return style;
    }

    /** The line layer with the id, made when first asked for. */
    @NonNull
    public ItemLayer<PolylineItem> lineLayer(int id) {
        ItemLayer<PolylineItem> layer = lineLayers.get(id);
        if (layer == null) {
            layer = new ItemLayer<>();
            lineLayers.put(id, layer);
        }
        return layer;
    }

    /** The marker layer with the id, made when first asked for. */
    @NonNull
    public MarkerItemLayer markerLayer(int id) {
        MarkerItemLayer layer = markerLayers.get(id);
        if (layer == null) {
            layer = new MarkerItemLayer();
            markerLayers.put(id, layer);
        }
        return layer;
    }

    /** The markers drawn at the current zoom, with their styles: the base layer's, then each layer's by id. */
    @NonNull
    public List<MarkerZoomItem> getVisibleMarkers() {
        ArrayList<MarkerZoomItem> visible = new ArrayList<>();
        addVisibleMarkers(markers, visible);
        for (int i = 0; i < markerLayers.size(); i++) {
            addVisibleMarkers(markerLayers.valueAt(i), visible);
        }
        return visible;
    }

    /** The lines drawn at the current zoom: the base layer's, then each layer's by id. */
    @NonNull
    public List<PolylineItem> getVisibleLines() {
        ArrayList<PolylineItem> visible = new ArrayList<>();
        addVisibleLines(lines, visible);
        for (int i = 0; i < lineLayers.size(); i++) {
            addVisibleLines(lineLayers.valueAt(i), visible);
        }
        return visible;
    }

    private void addVisibleMarkers(@NonNull MarkerItemLayer layer, @NonNull List<MarkerZoomItem> visible) {
        if (!layer.visible) {
            return;
        }
        for (MarkerZoomItem item : layer.items) {
            if (styleAt(item.zoomStyle, zoom) != null) {
                visible.add(item);
            }
        }
    }

    private void addVisibleLines(@NonNull ItemLayer<PolylineItem> layer, @NonNull List<PolylineItem> visible) {
        if (!layer.visible) {
            return;
        }
        for (PolylineItem item : layer.items) {
            if (styleAt(item.zoomStyle, zoom) != null && item.geometry != null && item.geometry.getPointCount() >= 2) {
                visible.add(item);
            }
        }
    }

    private float scale() {
        return TILE_SIZE_DP * getResources().getDisplayMetrics().density * (float) Math.pow(2.0D, zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0D, Math.min(85.0D, latitude))));
        return 0.5D - Math.log((1.0D + sin) / (1.0D - sin)) / (4.0D * Math.PI);
    }

    private static double mercatorX(double longitude) {
        return longitude / 360.0D + 0.5D;
    }

    /** Screen position of a point for the current camera; the centre sits in the middle of the padded area. */
    public float[] toScreen(@NonNull LatLonE6 point) {
        float scale = scale();
        float cx = (padding.left + getWidth() - padding.right) / 2.0F;
        float cy = (padding.top + getHeight() - padding.bottom) / 2.0F;
        double dx = (mercatorX(point.getLongitude()) - mercatorX(center.getLongitude())) * scale;
        double dy = (mercatorY(point.getLatitude()) - mercatorY(center.getLatitude())) * scale;
        return new float[]{(float) (cx + dx), (float) (cy + dy)};
    }

    /**
     * The camera that shows the box within the padded view (plus extra padding): its centre, and
     * the highest zoom at which the box fits, kept within the map's zoom range.
     */
    public void fit(@NonNull BoxE6 box, @Nullable Rect extraPadding) {
        Rect pad = new Rect(padding);
        if (extraPadding != null) {
            pad.left += extraPadding.left;
            pad.top += extraPadding.top;
            pad.right += extraPadding.right;
            pad.bottom += extraPadding.bottom;
        }
        double north = mercatorY(box.maxLatE6 / 1e6D);
        double south = mercatorY(box.minLatE6 / 1e6D);
        double west = mercatorX(box.minLonE6 / 1e6D);
        double east = mercatorX(box.maxLonE6 / 1e6D);
        center = new LatLonE6((box.minLatE6 + box.maxLatE6) / 2, (box.minLonE6 + box.maxLonE6) / 2);
        float width = Math.max(1, getWidth() - pad.left - pad.right);
        float height = Math.max(1, getHeight() - pad.top - pad.bottom);
        float tile = TILE_SIZE_DP * getResources().getDisplayMetrics().density;
        double zoomX = east > west ? Math.log(width / (tile * (east - west))) / Math.log(2.0D) : MAX_ZOOM;
        double zoomY = south > north ? Math.log(height / (tile * (south - north))) / Math.log(2.0D) : MAX_ZOOM;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, (float) Math.min(zoomX, zoomY)));
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        for (PolylineItem item : getVisibleLines()) {
            LineStyle style = styleAt(item.zoomStyle, zoom);
            Path path = new Path();
            for (int i = 0; i < item.geometry.getPointCount(); i++) {
                float[] p = toScreen(item.geometry.getPoint(i));
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setColor(style.color.argb);
            paint.setStrokeWidth(Math.max(1.0F, style.width * density));
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF1565C0);
        for (MarkerZoomItem item : getVisibleMarkers()) {
            float[] p = toScreen(item.geometry);
            canvas.drawCircle(p[0], p[1], 6.0F * density, paint);
        }
    }

    /** A layer of one kind of item, kept in the order added. */
    public class ItemLayer<T extends MapItem<?, ?>> implements MarkerLayer<T> {

        @NonNull
        public final ArrayList<T> items = new ArrayList<>();
        public boolean visible = true;

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public void setVisible(boolean isVisible) {
            visible = isVisible;
            invalidate();
        }

        @Override
        public void clear() {
            items.clear();
            invalidate();
        }

        /** Removes the items whose tag is of the class, except those in exclusions. */
        @Override
        public void removeByClass(@NonNull Class tagClass, @NonNull Set exclusions) {
            ArrayList<T> removed = new ArrayList<>();
            for (T item : items) {
                if (tagClass.isInstance(item.tag) && !exclusions.contains(item)) {
                    removed.add(item);
                }
            }
            items.removeAll(removed);
            invalidate();
        }

        @Override
        public Object add(@NonNull T item) {
            addItem(item);
            return item;
        }

        @Override
        public ArrayList addAll(@NonNull List list) {
            for (Object item : list) {
                addItem(item);
            }
            return new ArrayList<>(list);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void addItem(@NonNull Object item) {
            items.add((T) item);
            invalidate();
        }

        @Override
        public void remove(@NonNull Object item) {
            items.remove(item);
            invalidate();
        }

        @Override
        public void removeAll(Collection<?> toRemove) {
            items.removeAll(toRemove);
            invalidate();
        }
    }

    /** The marker layer: markers can also be read and moved by location. */
    public final class MarkerItemLayer extends ItemLayer<MarkerZoomItem> implements MarkerLocationLayer {

        @NonNull
        @Override
        public LatLonE6 getLocation(@NonNull Object marker) {
            return (LatLonE6) ((MapItem<?, ?>) marker).geometry;
        }

        /** Markers are immutable, so a moved marker is a new item in the old one's place. */
        @SuppressWarnings("unchecked")
        @Override
        public void setLocation(@NonNull Object marker, @NonNull LatLonE6 point) {
            int index = items.indexOf(marker);
            if (index >= 0 && marker instanceof MarkerZoomItem) {
                MarkerZoomItem old = (MarkerZoomItem) marker;
                items.set(index, new MarkerZoomItem(old.tag, point, old.zoomStyle, old.offset));
                invalidate();
            }
        }
    }
}
