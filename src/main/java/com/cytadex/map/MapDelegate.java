/*
 * Describes the operations that map code needs from a concrete map engine: camera position, zoom
 * and bounds, gesture toggles, marker, polyline, tile and overlay layers, click and camera
 * callbacks, and forwarding of lifecycle events. Implementations supply every method except the
 * indoor and traffic members, whose defaults report off and ignore requests.
 */
package com.cytadex.map;

import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.developeroptions.ExtraTileLayer;

import app.mapcluster.Clusterer;
import app.map.direction.LayerPair;
import app.map.layer.MarkerLayer;
import app.map.layer.MarkerLocationLayer;
import app.map.layer.MarkerViewCache;
import app.map.layer.MarkerZoomItem;
import app.map.layer.PolygonItem;
import app.map.layer.PolylineItem;
import mapview.MapClickListener;

import java.util.List;

public interface MapDelegate {

    MarkerLayer<PolylineItem> getMapItemsUpdates();

    MarkerLocationLayer getLayerById(int layerId);

    /**
     * The annotation promises a layer for any id, unlike getLayerById, whose result is not marked
     * non-null.
     */
    @NonNull
    MarkerLayer<PolylineItem> getLayerUpdates(int layerId);

    void setCompassEnabled(boolean enabled);

    float getZoomLevel();

    void setZoomEnabled(boolean enabled);

    float getMinZoomLevel();

    void setFollowMode(MapFragment.MapFollowMode followMode);

    void setScrollEnabled(boolean enabled);

    MarkerLocationLayer getTileLayer();

    float getRotation();

    Polylon getVisibleArea(@NonNull Rect visibleRect);

    Clusterer.Projection2 getCameraPosition();

    void setTileLayer(MarkerLocationLayer tileLayer);

    @NonNull
    LayerPair getOverlayState();

    void setExtraTileLayers(List<ExtraTileLayer> layers);

    MapFragmentView getView();

    void moveTo(@NonNull LatLonE6 latLonE6, float zoom);

    /**
     * Padding takes left, top, right, bottom, with the first two as float and the last two as int.
     */
    void setPadding(float left, float top, int right, int bottom);

    boolean isReady();

    void setTag(@NonNull Object tag);

    void addCallback(@NonNull MapCallback callback);

    void setListener(MarkerViewCache listener);

    BoxE6 getBoundingBox();

    void setZoom(float zoom);

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void setMapTypeEnabled(boolean enabled);

    void setRotateEnabled(boolean enabled);

    LayerPair<?, ?> getOverlayLayer();

    LatLonE6 getCenter();

    MarkerLayer<MarkerZoomItem> getMarkers();

    /**
     * Bounds take top, left, bottom, right, which is a different order from setPadding, so
     * arguments must not be passed through between the two unchanged.
     */
    void setBounds(int top, int left, int bottom, int right);

    void setLocation(Location myLocation);

    MarkerLayer<PolygonItem> getPolylines();

    void setMyLocationEnabled(boolean enabled);

    void setOnClickListener(@NonNull MapClickListener listener);

    MapOverlaysLayout getOverlaysLayout();

    /**
     * Reports indoor maps as off unless an implementation overrides this.
     */
    default boolean isIndoorEnabled() {
        return false;
    }

    /**
     * Does nothing by default, so isTrafficEnabled keeps returning false unless an implementation
     * overrides both methods.
     */
    default void setTrafficEnabled(final boolean enabled) {
    }

    default boolean isTrafficEnabled() {
        return false;
    }

}
