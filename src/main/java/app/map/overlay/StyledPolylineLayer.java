/*
 * Draws polyline items in one of two forms behind the StyledPolyline interface, so removal and
 * tagging treat both alike. One form is a single Google Maps polyline. The other is a row of
 * bitmap markers spaced along the line. addToMap picks the form from the LineStyle. The marker
 * form builds one marker set per half zoom level in the MarkerLayer given to the constructor,
 * sizes the markers in meters, and removes them all together.
 */
package app.map.overlay;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cytadex.app.suggestedroutes.SuggestedRoutesConverter;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.LineStyle;
import com.cytadex.map.MapIcon;
import com.cytadex.map.MapLayerStyle;

import collections.CollectionUtils;
import collections.ListTransformer;
import app.graphics.BitmapSource;
import app.map.layer.ClusterMarker;
import app.map.layer.MarkerDescriptors;
import app.map.layer.MarkerLayer;
import app.map.layer.PolylineItem;
import app.math.MathUtils;
import app.util3.Preconditions2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StyledPolylineLayer extends MapLayer {

    /**
     * The marker layer that every PatternedPolyline of this layer adds its markers to.
     */
    @NonNull
    public final MarkerLayer<ClusterMarker> itemLayer;

    public StyledPolylineLayer(@NonNull ItemLayer groundOverlayItemLayer) {
        Preconditions2.checkNotNullWithMessage(groundOverlayItemLayer, "groundOverlayItemLayer");
        this.itemLayer = groundOverlayItemLayer;
    }

    @NonNull
    @Override
    public final ItemLayer createItemLayer(int defaultZIndex) {
        return new StyledPolylineItemLayer(this, StyledPolylineItemLayer.StyledPolylineItem.class, defaultZIndex);
    }

    @Override
    public final Object addToMap(@NonNull GoogleMap googleMap, @NonNull OverlayItem item, MapLayerStyle style, int zIndex) {
        StyledPolylineItemLayer.StyledPolylineItem styledItem = (StyledPolylineItemLayer.StyledPolylineItem) item;
        LineStyle lineStyle = (LineStyle) style;
        // Markers are used only when the style has no dash pattern and does have a bitmap. With an
        // empty pattern and a bitmap, the result is a PatternedPolyline. A non-empty pattern gives
        // a dashed PlainPolyline even when a bitmap is set. With neither, the result is a solid
        // PlainPolyline. zIndex reaches only the PlainPolyline.
        if (CollectionUtils.isEmpty(lineStyle.pattern) && lineStyle.bitmap != null) {
            return new PatternedPolyline(itemLayer, styledItem.layerItem, lineStyle);
        } else {
            return new PlainPolyline(googleMap, styledItem.layerItem, lineStyle, zIndex);
        }
    }

    @Override
    public final void removeNative(@NonNull Object nativeObject) {
        ((StyledPolyline) nativeObject).remove();
    }

    @Override
    public final void setItemTag(@NonNull Object nativeObject, OverlayItem item) {
        StyledPolyline styledPolyline = (StyledPolyline) nativeObject;
        StyledPolylineItemLayer.StyledPolylineItem styledItem = (StyledPolylineItemLayer.StyledPolylineItem) item;
        styledPolyline.setTag(styledItem != null ? styledItem : NULL_TAG);
    }

    // region Inner Sub-Types

    public interface StyledPolyline {
        void setTag(Object tag);

        void remove();
    }

    public static final class PlainPolyline implements StyledPolyline {

        public final Polyline polyline;

        public PlainPolyline(@NonNull GoogleMap googleMap, @NonNull PolylineItem item, LineStyle style, int zIndex) {
            PolylineOptions options = new PolylineOptions();
            options.addAll(ListTransformer.transform((com.cytadex.commons.geo.Polyline) item.geometry, null, GoogleMapConverters.LAT_LON_TO_LAT_LNG));
            options.color(style.color.argb);
            options.width(style.width);
            options.zIndex(zIndex);
            options.geodesic(false);

            List pattern = style.pattern;
            if (!CollectionUtils.isEmpty(pattern)) {
                // A non-empty pattern is converted element by element into Google Maps pattern
                // items by SuggestedRoutesConverter.
                options.pattern(ListTransformer.transform(pattern, null, new SuggestedRoutesConverter(12)));
            }
            polyline = googleMap.addPolyline(options);
        }

        @Override
        public final void setTag(Object tag) {
            polyline.setTag(tag);
        }

        @Override
        public final void remove() {
            polyline.remove();
        }
    }

    public static final class PatternedPolyline implements StyledPolyline {

        /**
         * Anchors each marker bitmap at its centre, so the icon sits on the computed point.
         */
        public static final PointF ANCHOR_CENTER = new PointF(0.5F, 0.5F);

        @NonNull
        public final MarkerLayer<ClusterMarker> layer;

        /**
         * Holds the handles returned by layer.add, so that remove can take all the markers out at
         * once.
         */
        public final List<Object> items;
        /**
         * Set by setTag. Nothing in this class reads it, and the markers are not tagged with it.
         */
        public Object tag;

        @SuppressWarnings({"UnnecessaryParentheses", "MagicNumber"})
        public PatternedPolyline(@NonNull MarkerLayer<ClusterMarker> layer, @NonNull PolylineItem item, LineStyle style) {
            this.layer = layer;
            Bitmap bitmap = style.bitmap;
            // Without a bitmap, no markers are built and items is an empty list.
            if (bitmap != null) {
                MapIcon icon = new MapIcon(new BitmapSource(bitmap, ANCHOR_CENTER));
                ArrayList<Object> items = new ArrayList<>();
                com.cytadex.commons.geo.Polyline polyline = item.geometry;
                int numPoints = polyline.getPointCount();
                MarkerDescriptors markerDescriptors = item.zoomStyle;
                // Zoom levels are in hundredths; one marker set is built per half zoom level
                int zoomLow = Math.max(100, markerDescriptors.minZoom);
                // Zoom is clamped to 100..2200. Bands start at zoomLow and step by 50. Example:
                // minZoom 1400 and maxZoom 1550 give bands 1400-1450, 1450-1500 and 1500-1550.
                // maxZoom 1420 still gives one full band, 1400-1450, because only a band's start
                // is tested.
                int zoomHigh = Math.min(2200, markerDescriptors.maxZoom);
                int zoomStart;
                for (; zoomLow < zoomHigh; zoomLow = zoomStart) {
                    // Bitmap size in meters at this zoom: 256 px tiles, equator length 4.0075017E7 m
                    float markerWidth = (float) (bitmap.getWidth() / 256.0F * (Math.cos(polyline.getPoint(0).getLatitudeRadians()) * 4.0075017E7D / Math.pow(2.0D, zoomLow / 100.0F)));
                    float markerHeight = (float) (bitmap.getHeight() / 256.0F * (Math.cos(polyline.getPoint(0).getLatitudeRadians()) * 4.0075017E7D / Math.pow(2.0D, zoomLow / 100.0F)));
                    // Only the first point's latitude is used, so the whole line gets one marker
                    // size per band. Example: a 32 px bitmap at the equator at zoom 1000 is 32/256
                    // * 40075017/1024, about 4892 m wide. The step is the width times (spacing +
                    // 1), so spacing 1.0 gives about 9784 m between marker centres.
                    float step = markerWidth * (style.spacing + 1.0F);
                    zoomStart = zoomLow + 50;
                    // The band starting at 2150 ends at 2201 rather than 2200. Every other band
                    // ends where the next one begins.
                    int zoomEnd = zoomStart == 2200 ? zoomStart + 1 : zoomStart;
                    // Reset for each band, so each band's first marker sits on the line's first
                    // point.
                    LatLonE6 lastPoint = null;
                    for (int i = 0; i < numPoints - 1; i++) {
                        LatLonE6 p1 = polyline.getPoint(i);
                        LatLonE6 p2 = polyline.getPoint(i + 1);
                        while (true) {
                            // On the first pass, the first point itself gets a marker, and the
                            // loop then searches onward from it.
                            if (lastPoint == null) {
                                lastPoint = p1;
                            } else {
                                // Step length in E6 degrees; the next point is where the segment p1 -> p2
                                // leaves the ellipse of that radius around the last placed point
                                double radius = step * 8.983204953368922D;
                                int p1Lon = p1.longitudeE6;
                                int lastLon = lastPoint.longitudeE6;
                                int p1Lat = p1.latitudeE6;
                                int lastLat = lastPoint.latitudeE6;
                                LatLonE6 previous = lastPoint;
                                // These are the offsets of both segment ends from the last marker,
                                // in E6 units. The segment is p1 + t*(p2 - p1), with t from 0 to
                                // 1.
                                double startLonOffset = p1Lon - lastLon;
                                double endLonOffset = p2.longitudeE6 - lastLon;
                                double startLatOffset = p1Lat - lastLat;
                                double endLatOffset = p2.latitudeE6 - lastLat;
                                double radiusSquared = radius * radius;
                                // If p2 already lies within radius of the last marker, no further
                                // marker fits on this segment. The search then moves to the next
                                // segment and keeps the same last marker.
                                if (!(endLatOffset * endLatOffset + endLonOffset * endLonOffset < radiusSquared)) {
                                    double lonDelta = endLonOffset - startLonOffset;
                                    double latDelta = endLatOffset - startLatOffset;
                                    // A zero-length segment, such as a repeated point, has no
                                    // direction and is skipped.
                                    if (lonDelta != 0.0D || latDelta != 0.0D) {
                                        // The longitude radius is widened by 1/cos of the last
                                        // marker's latitude, because E6 longitude units shrink
                                        // toward the poles. Together with the latitude radius, it
                                        // forms an ellipse around the last marker.
                                        double lonRadius = radius / Math.cos(previous.getLatitudeRadians());
                                        double lonRadiusSquared = lonRadius * lonRadius;
                                        double xa = latDelta * latDelta / radiusSquared + lonDelta * lonDelta / lonRadiusSquared;
                                        double xb = startLatOffset * 2.0D * latDelta / radiusSquared + startLonOffset * 2.0D * lonDelta / lonRadiusSquared;
                                        // xa, xb and the third argument are the coefficients of a
                                        // quadratic in t. xcap is used as its discriminant, and a
                                        // negative value means the segment's line misses the
                                        // ellipse.
                                        double xcap = MathUtils.multiplyThenSubtract(xa, 4.0D, startLatOffset * startLatOffset / radiusSquared + startLonOffset * startLonOffset / lonRadiusSquared - 1.0D, xb * xb);
                                        if (!(xcap < 0.0D)) {
                                            double sqrt = Math.sqrt(xcap);
                                            double t1 = (-xb + sqrt) / (xa * 2.0D);
                                            double t2 = (-xb - sqrt) / (xa * 2.0D);
                                            lastPoint = new LatLonE6((int) (latDelta * t1 + p1Lat), (int) (lonDelta * t1 + p1Lon));
                                            LatLonE6 other = new LatLonE6((int) (latDelta * t2 + p1Lat), (int) (lonDelta * t2 + p1Lon));
                                            // Of the two crossings, the one nearer p2 is the
                                            // forward one. It is accepted only if its t lies
                                            // within 0..1; otherwise the search ends for this
                                            // segment.
                                            if (LatLonE6.distance(p2, lastPoint) < LatLonE6.distance(p2, other)) {
                                                if (t1 < 0.0D || t1 > 1.0D) {
                                                    lastPoint = null;
                                                }
                                            } else if (!(t2 < 0.0D) && !(t2 > 1.0D)) {
                                                lastPoint = other;
                                            } else {
                                                lastPoint = null;
                                            }
                                        } else {
                                            lastPoint = null;
                                        }
                                    } else {
                                        lastPoint = null;
                                    }
                                } else {
                                    lastPoint = null;
                                }

                                // When no crossing is found, the last marker is restored, so
                                // spacing carries over into the next segment, which starts at this
                                // segment's p2.
                                if (lastPoint == null) {
                                    lastPoint = previous;
                                    break;
                                }
                            }

                            // Each marker carries the item's data and its size in meters for this
                            // band, and it shows only within the band's zoom range.
                            ClusterMarker cm = new ClusterMarker(item.data, new ClusterMarker.ClusterPoint(lastPoint, markerWidth, markerHeight), new MarkerDescriptors(icon, zoomLow, zoomEnd, null));
                            // The value returned by layer.add is what remove later passes to
                            // removeAll.
                            items.add(layer.add(cm));
                        }
                    }
                }
                this.items = items;
            } else {
                this.items = Collections.emptyList();
            }
        }

        @Override
        public final void setTag(Object tag) {
            this.tag = tag;
        }

        @Override
        public final void remove() {
            // Removes every band's markers in one call. items is empty when there was no bitmap.
            layer.removeAll(items);
        }
    }

    // endregion
}
