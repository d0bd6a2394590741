package com.cytadex.map;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.utils.Color;
import com.cytadex.map.items.MapItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

import app.map.direction.LayerPair;
import app.map.layer.MarkerDescriptors;
import app.map.layer.MarkerLayer;
import app.map.layer.MarkerLocationLayer;
import app.map.layer.MarkerZoomItem;
import app.map.layer.PolylineItem;

/**
 * The app's map: a fragment whose view holds the map and, over it, the overlays its screens add.
 * Screens place markers and lines, move the camera, choose whether the camera follows the user's
 * location, and listen to the camera's state. The map is drawn by {@link PlainMapView}; it is ready
 * once laid out, and calls made before that wait in {@link #runWhenReady}.
 */
public class MapFragment extends Fragment {

    /** Whether the camera follows the user's location, and with it the heading. */
    public enum MapFollowMode {
        NONE,
        LOCATION,
        BOTH;

        public boolean isFollowLocation() {
            return this != NONE;
        }
    }

    /**
     * Told each time the camera's state changes. The state holds the bits of the movements in
     * progress (1: a user's gesture); none of the bits of 85 means the camera rests.
     */
    public abstract static class MapFragmentListener {

        public void onMapStateChanged(int state) {
        }

        public static boolean hasFlag(int state, int flags) {
            return (state & flags) != 0;
        }
    }

    /** Runs once the map is ready. */
    public interface MapRefreshCallback {
        void onMapReady();
    }

    public interface FollowModeListener {
        void onFollowModeChanged(@NonNull MapFollowMode mapFollowMode);
    }

    public interface MapItemClickListener {
        void onMapItemClick(@NonNull MapFragment mapFragment, Object tag);
    }

    /** Told of a press on the map away from its items; longPress tells a long press from a tap. */
    public interface MapLongPressListener {
        void onMapPress(@NonNull LatLonE6 latLon, boolean longPress);
    }

    /** Told that the my-location button was clicked, with the follow mode it set. */
    public interface MyLocationClickListener {
        void onMyLocationClick(@NonNull MapFollowMode mapFollowMode);
    }

    /** Chooses which map items are shown. */
    public interface MapItemFilter {
        boolean accept(@NonNull MapItem mapItem);
    }

    @NonNull
    public final ArrayList<MapFragmentListener> mapListeners = new ArrayList<>();

    /** Told when the follow mode changes. */
    @NonNull
    public final ArrayList<FollowModeListener> mapStateListeners = new ArrayList<>();

    @NonNull
    public final ArrayList<MapRefreshCallback> pendingCallbacks = new ArrayList<>();

    @NonNull
    public MapFollowMode followMode = MapFollowMode.NONE;

    @NonNull
    public EnumSet<MapFollowMode> allowedFollowModes = EnumSet.allOf(MapFollowMode.class);

    /** The map's padding: what the overlays cover, so the camera centres in the rest. */
    @NonNull
    public final Rect mapPadding = new Rect();

    /** Holds the map and, over it, the views screens add. */
    @Nullable
    public MapOverlaysLayout overlaysParent;

    @Nullable
    public PlainMapView mapView;

    /** The overlay layers' id, above the screens' own layers. */
    private static final int OVERLAY_LAYER_ID = 1000;

    private boolean ready;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MapOverlaysLayout parent = new MapOverlaysLayout(inflater.getContext());
        // A layer asked for before the view keeps the map made for it.
        PlainMapView view = map();
        view.padding.set(mapPadding);
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlaysParent = parent;
        return parent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The camera needs the map's size, so the map is ready once it is laid out.
        PlainMapView map = mapView;
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mapView == map && !ready && right > left && bottom > top) {
                    v.removeOnLayoutChangeListener(this);
                    onMapReady();
                }
            }
        });
    }

    private void onMapReady() {
        ready = true;
        ArrayList<MapRefreshCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (MapRefreshCallback callback : callbacks) {
            callback.onMapReady();
        }
    }

    @Override
    public void onDestroyView() {
        ready = false;
        mapView = null;
        overlaysParent = null;
        super.onDestroyView();
    }

    public boolean isReady() {
        return ready && mapView != null;
    }

    /** Runs the callback now if the map is ready, else once it is. */
    public void runWhenReady(@NonNull MapRefreshCallback callback) {
        if (isReady()) {
            callback.onMapReady();
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public void addMapListener(@NonNull MapFragmentListener listener) {
        mapListeners.add(listener);
    }

    public void removeMapListener(@Nullable MapFragmentListener listener) {
        mapListeners.remove(listener);
    }

    /**
     * Sets the follow mode; a mode not allowed now is ignored. The follow-mode listeners hear of a
     * change.
     */
    public void setFollowMode(@NonNull MapFollowMode mode) {
        if (mode == followMode || !allowedFollowModes.contains(mode)) {
            return;
        }
        followMode = mode;
        for (FollowModeListener listener : new ArrayList<>(mapStateListeners)) {
            listener.onFollowModeChanged(mode);
        }
    }

    /** Limits the follow modes; none given allows all. A mode no longer allowed falls back to none. */
    public void setAllowedFollowModes(@NonNull MapFollowMode... modes) {
        allowedFollowModes = modes.length == 0 ? EnumSet.allOf(MapFollowMode.class) : EnumSet.copyOf(Arrays.asList(modes));
        allowedFollowModes.add(MapFollowMode.NONE);
        if (!allowedFollowModes.contains(followMode)) {
            setFollowMode(MapFollowMode.NONE);
        }
    }

    public float getZoom() {
        PlainMapView map = mapView;
        return map != null ? map.zoom : PlainMapView.MIN_ZOOM;
    }

    @Nullable
    public LatLonE6 getCenter() {
        PlainMapView map = mapView;
        return map != null ? map.center : null;
    }

    /** Moves the camera to the point at the zoom (kept within the map's range). */
    public void moveCamera(@NonNull LatLonE6 location, float zoom) {
        PlainMapView map = mapView;
        if (map == null) {
            return;
        }
        map.center = location;
        map.zoom = Math.max(PlainMapView.MIN_ZOOM, Math.min(PlainMapView.MAX_ZOOM, zoom));
        map.invalidate();
        notifyCameraMoved();
    }

    /** Moves the camera to the point, keeping the zoom. */
    public void centerOn(@NonNull LatLonE6 location) {
        moveCamera(location, getZoom());
    }

    /** Shows the whole box, inside the map's padding plus the given padding. */
    public void fitBounds(@Nullable Rect padding, @NonNull BoxE6 bounds, boolean animate) {
        PlainMapView map = mapView;
        if (map == null) {
            return;
        }
        map.fit(bounds, padding);
        notifyCameraMoved();
    }

    /** The camera moves at once here, so the listeners hear only that it rests again. */
    private void notifyCameraMoved() {
        for (MapFragmentListener listener : new ArrayList<>(mapListeners)) {
            listener.onMapStateChanged(0);
        }
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        mapPadding.set(left, top, right, bottom);
        PlainMapView map = mapView;
        if (map != null) {
            map.padding.set(mapPadding);
            map.invalidate();
        }
    }

    /** Adds a marker to the map's marker layer and returns it, to remove it later. */
    @Nullable
    public Object addMarker(@NonNull LatLonE6 location, @Nullable Object tag, @NonNull MarkerDescriptors<MarkerZoomStyle> descriptors) {
        PlainMapView map = mapView;
        return map != null ? addMarker(location, tag, descriptors, map.markers) : null;
    }

    @NonNull
    public Object addMarker(@NonNull LatLonE6 location, @Nullable Object tag, @NonNull MarkerDescriptors<MarkerZoomStyle> descriptors, @NonNull MarkerLayer<MarkerZoomItem> layer) {
        return layer.add(new MarkerZoomItem(tag, location, descriptors));
    }

    public void removeMarker(@Nullable Object marker) {
        PlainMapView map = mapView;
        if (map != null && marker != null) {
            map.markers.remove(marker);
        }
    }

    public void removeMarker(@Nullable Object marker, @NonNull MarkerLayer<?> layer) {
        if (marker != null) {
            layer.remove(marker);
        }
    }

    /** Adds a line to the map's line layer and returns it, to remove it later. */
    @Nullable
    public Object addPolyline(@NonNull Polyline polyline, @NonNull LineStyle style) {
        PlainMapView map = mapView;
        return map != null ? addPolyline(polyline, style, map.lines) : null;
    }

    @NonNull
    public static Object addPolyline(@NonNull Polyline polyline, @NonNull LineStyle style, @NonNull MarkerLayer<PolylineItem> layer) {
        return layer.add(new PolylineItem(null, polyline, MarkerDescriptors.create(style)));
    }

    public void removePolyline(@Nullable Object polyline) {
        PlainMapView map = mapView;
        if (map != null && polyline != null) {
            map.lines.remove(polyline);
        }
    }

    public void clearLayer(@NonNull MarkerLayer<?> layer) {
        layer.clear();
    }

    /** The map, made now when the view is not made yet, so that layers can be asked for before. */
    @NonNull
    private PlainMapView map() {
        if (mapView == null) {
            mapView = new PlainMapView(requireContext());
        }
        return mapView;
    }

    /** A screen's own line layer by id. */
    @NonNull
    public MarkerLayer<PolylineItem> getLayerUpdates(int layerId) {
        return map().lineLayer(layerId);
    }

    /** A screen's own marker layer by id. */
    @NonNull
    public MarkerLocationLayer getLayerById(int layerId) {
        return map().markerLayer(layerId);
    }

    /** The overlay layers: a line layer and a marker layer over the screens' own layers. */
    @NonNull
    public LayerPair<?, ?> getOverlayState() {
        return new LayerPair(map().lineLayer(OVERLAY_LAYER_ID), map().markerLayer(OVERLAY_LAYER_ID));
    }

    /** Adds the line over a wider line of the outline colour (1dp each side), both in the pair's line layer. */
    public void addOutlinedPolyline(@NonNull PolylineItem item, @NonNull Color outlineColor, @NonNull LayerPair<?, ?> layers) {
        LineStyle style = PlainMapView.styleAt(item.zoomStyle, getZoom());
        if (style != null) {
            LineStyle outline = new LineStyle(outlineColor, style.width + 2.0F, style.lineJoin, null, null, 0.0F, null);
            layers.polylineLayer.add(new PolylineItem(item.tag, item.geometry, MarkerDescriptors.create(outline)));
        }
        layers.polylineLayer.add(item);
    }
}
